/*
 * Runs one onboarding video screen: it renders the view model's state into a placeholder image,
 * one of two text layouts and a video player, and sends clicks and lifecycle events back. Each
 * emission of viewState runs four handlers in turn, for text, video source, play/pause and the
 * back button. onResume and onPause only notify the view model, and the player is started or
 * paused only when a Playing or Paused state arrives. The main button asks the navigation
 * coordinator for the next event. The player is released on view destruction or playback error,
 * after which null-safe calls make later states do nothing.
 */
package com.fensanix.kegel.feature.onboarding.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.base.video.KegelVideoPlayer
import com.fensanix.kegel.base.video.VideoListener
import com.fensanix.kegel.base.video.VideoPlayer
import com.fensanix.kegel.databinding.FragmentOnboardingVideoBinding
import com.fensanix.kegel.extensions.collectWithLifecycle
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.loadDrawable
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.show
import com.fensanix.kegel.extensions.gone
import com.fensanix.kegel.feature.onboarding.common.navigation.router.external.OnboardingExternalFeatureRouter
import com.fensanix.kegel.feature.onboarding.common.navigation.router.internal.OnboardingInternalRouter
import com.fensanix.kegel.feature.onboarding.coordinator.OnboardingVideoNavigationCoordinator
import com.fensanix.kegel.feature.onboarding.coordinator.model.OnboardingVideoNavigationEvent
import com.fensanix.kegel.feature.onboarding.presentation.OnboardingVideoViewModel
import com.fensanix.kegel.feature.onboarding.presentation.model.OnboardingVideoPlaybackState
import com.fensanix.kegel.feature.onboarding.presentation.model.OnboardingVideoScreenState
import com.fensanix.kegel.feature.onboarding.presentation.model.OnboardingVideoUriState
import com.fensanix.kegel.feature.onboarding.presentation.model.OnboardingVideoViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OnboardingVideoFragment :
    BaseFragment<FragmentOnboardingVideoBinding>(FragmentOnboardingVideoBinding::class.java) {

    private val args by navArgs<OnboardingVideoFragmentArgs>()

    /**
     * The view model is created with args.screenType as its parameter, so its state depends on the
     * navigation argument.
     */
    private val viewModel: OnboardingVideoViewModel by viewModel { parametersOf(args.screenType) }

    private val internalRouter: OnboardingInternalRouter by injectRouterWithNavController()
    private val externalRouter: OnboardingExternalFeatureRouter by injectRouterWithNavController()
    /**
     * This is lazy, so both routers are resolved on first use, in goToNextScreen, and are handed
     * to the coordinator.
     */
    private val navigationCoordinator: OnboardingVideoNavigationCoordinator by inject {
        parametersOf(internalRouter, externalRouter)
    }

    private val insetsSubscriber: InsetsSubscriber by inject()

    /**
     * No edge-to-edge config is used here; subscribeInsets applies status and navigation bar sizes
     * by hand.
     */
    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    /**
     * This is null before initPlayer and after clearPlayer. Every use goes through ?., so states
     * that arrive after a release are ignored.
     */
    private var videoPlayer: VideoPlayer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.initialize()
    }

    override fun setupView() {
        super.setupView()

        subscribeInsets()
        initPlayer()
        setPlayerListeners()
        bindButtons()
    }

    private fun initPlayer() {
        // Attaches the new player to the view; clearPlayer detaches it again.
        videoPlayer = KegelVideoPlayer().also {
            it.initPlayerIfNeededAndAttachToView(binding.onboardingVideoPlayerView)
        }
    }

    private fun setPlayerListeners() {
        videoPlayer?.setListener(
            object : VideoListener {
                override fun onRenderedFirstFrame() {
                    // The static placeholder covers the player view until the video has an actual
                    // frame, so no blank surface shows while loading.
                    binding.onboardingVideoBackgroundPlaceholder.isVisible = false
                }

                override fun onPlayerError(error: PlaybackException) {
                    // The error is reported before the player is released, and the listener is
                    // removed during the release.
                    viewModel.onPlaybackError(error)
                    clearPlayer()
                }
            }
        )
    }

    private fun bindButtons() {
        binding.onboardingVideoToolbar.backButton.onClick {
            navigateUp()
        }

        binding.onboardingVideoMainButton.onClick {
            goToNextScreen()
        }
    }

    private fun goToNextScreen() {
        // getNextEvent suspends, so it runs in the fragment's lifecycleScope, not the view's.
        lifecycleScope.launch {
            val event = navigationCoordinator.getNextEvent(args.screenType)
            handleNavigationEvent(event)
        }
    }

    private fun handleNavigationEvent(event: OnboardingVideoNavigationEvent) {
        when (event) {
            is OnboardingVideoNavigationEvent.ShowNext -> event.postNavigationAction()
            OnboardingVideoNavigationEvent.Complete -> viewModel.completeOnboarding()
            OnboardingVideoNavigationEvent.Undefined -> Unit
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // Bound to the view lifecycle, so collection stops when the view is destroyed. Every
        // emission re-runs all handlers, so each one must tolerate repeated states.
        viewModel.viewState.collectWithLifecycle(viewLifecycleOwner) { viewState: OnboardingVideoViewState ->
            handleViewState(viewState)
        }
    }

    private fun handleViewState(state: OnboardingVideoViewState) {
        handleScreenState(state.screenState)
        handleVideoUriState(state.videoUriState)
        handlePlaybackState(state.playbackState)

        handleIsBackActive(state.isBackActive)
    }

    private fun handleScreenState(state: OnboardingVideoScreenState) {
        when (state) {
            // Leaves the layout as inflated until a real screen state arrives.
            OnboardingVideoScreenState.NotInitialized -> Unit
            is OnboardingVideoScreenState.Simple -> {
                binding.onboardingVideoBackgroundPlaceholder.loadDrawable(state.placeholderId)

                binding.onboardingVideoSimpleTextGroup.show()
                binding.onboardingVideoComplexTextGroup.gone()

                binding.onboardingVideoSimpleTitle.setText(state.titleId)
                binding.onboardingVideoSimpleSubtitle.setText(state.subtitleId)
            }

            is OnboardingVideoScreenState.Complex -> {
                binding.onboardingVideoBackgroundPlaceholder.loadDrawable(state.placeholderId)

                binding.onboardingVideoSimpleTextGroup.gone()
                binding.onboardingVideoComplexTextGroup.show()

                binding.onboardingVideoComplexTitle.setText(state.titleId)
                binding.onboardingVideoComplexSubtitle1.setText(state.subtitle1Id)
                binding.onboardingVideoComplexSubtitle2.setText(state.subtitle2Id)
            }
        }
    }

    private fun handleVideoUriState(state: OnboardingVideoUriState) {
        when (state) {
            OnboardingVideoUriState.NotInitialized -> Unit
            // NoChanges keeps the current source, so re-emitted states do not restart the video.
            OnboardingVideoUriState.NoChanges -> {}
            is OnboardingVideoUriState.Initial -> {
                // If isVideoRepeating is true, the whole list loops with REPEAT_MODE_ALL. If it is
                // false, it plays once with REPEAT_MODE_OFF.
                videoPlayer?.setRepeatMode(
                    if (state.isVideoRepeating) {
                        Player.REPEAT_MODE_ALL
                    } else {
                        Player.REPEAT_MODE_OFF
                    }
                )

                videoPlayer?.setVideoUris(state.videoUri)
            }
        }
    }

    private fun handlePlaybackState(state: OnboardingVideoPlaybackState) {
        when (state) {
            OnboardingVideoPlaybackState.Playing -> {
                videoPlayer?.play()
            }

            OnboardingVideoPlaybackState.Paused -> {
                videoPlayer?.pause()
            }
        }
    }

    private fun handleIsBackActive(isBackActive: Boolean) {
        binding.onboardingVideoToolbar.isVisible = isBackActive

        // Toolbar visibility and the base class's back-press flag both follow the same value, so
        // the back button and system back are enabled together.
        isCanBackPress = isBackActive
    }

    private fun subscribeInsets(): Job = with(binding) {
        // The margin is read once, before collecting. Every emission then sets base + bar height
        // instead of adding to the previous value. For example, a base of 24 and a bar of 48 give
        // 72 on each emission, not 120 on the second.
        val baseBottomMargin = (onboardingVideoMainButton.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        // Collecting from CREATED applies insets while the view is not yet started or is stopped.
        insetsSubscriber.insets.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) { insets ->
            onboardingVideoToolbar.setPadding(
                onboardingVideoToolbar.paddingLeft,
                insets.statusBar.height,
                onboardingVideoToolbar.paddingRight,
                onboardingVideoToolbar.paddingBottom,
            )

            onboardingVideoMainButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Lifts the button above the navigation bar while keeping its own margin.
                bottomMargin = baseBottomMargin + insets.navigationBar.height
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Only signals the view model; the player reacts when the resulting playback state is
        // collected.
        viewModel.resumePlayback()
    }

    override fun onPause() {
        super.onPause()

        viewModel.pausePlayback()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The player is released together with the view, so it never outlives the surface it was
        // attached to.
        clearPlayer()
    }

    private fun clearPlayer() {
        // Detaches the view from the player first, then drops the listener so no callbacks reach
        // this fragment after release.
        binding.onboardingVideoPlayerView.player = null

        videoPlayer?.setListener(null)
        videoPlayer?.release()
        videoPlayer = null
    }

    companion object {
        /**
         * Same key as the screenType navigation argument read through args.
         */
        const val ARG_SCREEN_TYPE = "screenType"
    }
}
