/*
 * Plays a sequence of story videos on top of a shared story video base fragment, forwarding the
 * base class's finish, resume and pause hooks to the view model. The view model's view state and
 * one-shot events are collected only while the view is at least started. On request it opens a
 * repeat-or-proceed dialog through the internal router, and that dialog's result restarts both the
 * player and the view model. Close and back both leave the whole flow through the external router.
 */
package com.fensanix.kegel.feature.findMuscles.ui

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.findMuscles.navigation.model.PfStoryDestination
import com.fensanix.kegel.feature.findMuscles.navigation.router.external.PfStoryExternalFeatureRouter
import com.fensanix.kegel.feature.findMuscles.navigation.router.internal.PfStoryInternalRouter
import com.fensanix.kegel.feature.findMuscles.presentation.HowToFindRightMusclesViewModel
import com.fensanix.kegel.feature.findMuscles.presentation.model.HowToFindRightMusclesOneShotEvent
import com.fensanix.kegel.feature.findMuscles.presentation.model.HowToFindRightMusclesPlayerState
import com.fensanix.kegel.feature.findMuscles.presentation.model.ViewState
import com.fensanix.kegel.feature.info.presentation.DownloadVideoPrefetchStrategy
import com.fensanix.kegel.feature.info.ui.BaseStoryVideoFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class HowToFindRightMusclesFragment : BaseStoryVideoFragment() {

    private val args by navArgs<HowToFindRightMusclesFragmentArgs>()

    private val viewModel by viewModel<HowToFindRightMusclesViewModel>()
    /**
     * One constant feeds both this qualifier and the injected prefetch strategy, so changing it
     * changes both lookups together.
     */
    override val viewModelQualifier: String
        get() = VIDEO_STRATEGY_QUALIFIER

    override val downloadVideoPrefetchStrategy: DownloadVideoPrefetchStrategy by inject(
        qualifier = named(VIDEO_STRATEGY_QUALIFIER)
    )
    private val router: PfStoryInternalRouter by injectRouterWithNavController()
    private val externalRouter: PfStoryExternalFeatureRouter by injectRouterWithNavController()

    override fun setupView() {
        super.setupView()
        binding.closeImageView.isVisible = true
    }

    override fun finish() = viewModel.finish()

    override fun onResumeCallback() = viewModel.resume()

    override fun onPauseCallback() = viewModel.pause()

    override fun setupObservers() {
        super.setupObservers()
        with(viewModel) {
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle cancels collection below STARTED and relaunches it on return,
                // so values emitted while stopped reach here only if the flow keeps them.
                event.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { handleEvent(it) }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { handleUiState(it) }
            }
        }
    }

    override fun close() = closePfStoryFlow()

    /**
     * Back does not step to an earlier screen; it exits the flow exactly like close().
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        closePfStoryFlow()
    }

    private fun closePfStoryFlow() {
        externalRouter.closePfStory()
    }

    internal fun handleUiState(state: ViewState) {
        when (state.state) {
            HowToFindRightMusclesPlayerState.Watching -> {
                // Once every video is watched, story progress stays paused. Otherwise super's
                // resume runs, because this class's own override only notifies the view model.
                if (state.finishedWatchingVideos) {
                    this.storyProgressManager.pause()
                } else {
                    super.onResumeCallback()
                }
            }
            // Pausing needs no UI work here; onPauseCallback already informed the view model.
            HowToFindRightMusclesPlayerState.PauseWatching -> Unit
        }
    }

    internal fun handleEvent(event: HowToFindRightMusclesOneShotEvent) {
        when (event) {
            HowToFindRightMusclesOneShotEvent.ShowRepeatOrProceedDialog -> showPFStoryDialog()
        }
    }

    private fun showPFStoryDialog() {
        router.navigate(PfStoryDestination.PFStoryDialog(args.storyDestination))

        // Each dialog show re-registers under the same key, replacing the previous listener. The
        // result bundle is ignored, so any result from the dialog triggers a restart.
        setFragmentResultListener("PFStoryDialog") { _, _ ->
            restart()

            // Playback in the base class restarts first, then the view model resets its own state.
            viewModel.restart()
        }
    }

    companion object {
        private const val VIDEO_STRATEGY_QUALIFIER = "HOW_TO_FIND_RIGHT_MUSCLES_VIDEO_STRATEGY"
    }
}
