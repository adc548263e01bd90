/*
 * Runs a FAQ screen with a video header and a list of expandable text items, all driven by the
 * view model's view state. While the view is at least STARTED, each emitted state sets the video
 * source and replaces the list contents. Item clicks go back to the view model, which emits a new
 * state. When an expanded item becomes visible, the scroll view brings it fully into view. The
 * player is attached to the view in setupView and released in onDestroyView.
 */
package com.fensanix.kegel.feature.meditations.faq.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.video.KegelVideoPlayer
import com.fensanix.kegel.base.video.PlayerInitParams
import com.fensanix.kegel.base.video.VideoListener
import com.fensanix.kegel.base.video.VideoPlayer
import com.fensanix.kegel.databinding.FragmentMeditationsFaqBinding
import com.fensanix.kegel.extensions.getSystemStatusBarHeight
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.scrollToView
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.feature.meditations.common.navigation.model.MeditationDestination
import com.fensanix.kegel.feature.meditations.common.navigation.router.internal.MeditationsInternalRouter
import com.fensanix.kegel.feature.meditations.faq.presentation.MeditationsFaqViewModel
import com.fensanix.kegel.feature.meditations.faq.presentation.model.ExpandableTextItem
import com.fensanix.kegel.feature.meditations.faq.presentation.model.MeditationFaqViewState
import com.fensanix.kegel.feature.meditations.faq.ui.adapter.getMeditationFAQExpandableAdapter
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeditationsFaqFragment :
    BaseFragment<FragmentMeditationsFaqBinding>(FragmentMeditationsFaqBinding::class.java) {

    private val viewModel: MeditationsFaqViewModel by viewModel()

    /**
     * One player object lives as long as the fragment, while a view can be created and destroyed
     * several times, so it is attached in setupView and released in onDestroyView.
     */
    private val player: VideoPlayer = KegelVideoPlayer()

    private val router: MeditationsInternalRouter by injectRouterWithNavController()

    /**
     * Built lazily so the callbacks capture the fragment. Clicks pass only the item position, and
     * the view model decides what expands.
     */
    private val stretchingFaqAdapter: DelegatesAdapter<ExpandableTextItem> by lazy {
        DelegatesAdapter(
            getMeditationFAQExpandableAdapter(
                onItemClick = { position ->
                    viewModel.onExpandableItemClick(position)
                },
                onExpandedItemVisible = { view -> scrollToBottomOf(view) }
            )
        )
    }

    /**
     * NONE is enough because these values are read only on the main thread. The dimension is in
     * pixels and is truncated to an Int.
     */
    private val bottomScrollMargin by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimension(R.dimen.space8).toInt()
    }

    /**
     * Evaluated on the first scroll, after layout, so the toolbar height has been measured. For
     * example, a 56px toolbar, a 24px status bar and an 8px margin give 88px, which keeps the
     * target below the toolbar and status bar.
     */
    private val topScrollMargin by lazy(LazyThreadSafetyMode.NONE) {
        binding.toolbar.height + binding.root.getSystemStatusBarHeight() + bottomScrollMargin
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the user returns from the back stack.
        viewModel.onScreenCreated()
    }

    override fun setupView() {
        super.setupView()

        initPlayer()
        setPlayerListener()
        setupListeners()
        setupRecyclerView()
    }

    private fun initPlayer() {
        player.initPlayerIfNeededAndAttachToView(
            playerView = binding.videoContainer.meditationFaqPlayerView,
            playerInitParams = PlayerInitParams(2)
        )
    }

    private fun setPlayerListener() {
        player.setListener(object : VideoListener {
            override fun onRenderedFirstFrame() {
                with(binding.videoContainer) {
                    meditationFaqVideoPlaceholder.isVisible = false

                    // Fit the player view's height to the video's aspect ratio
                    val newPlayerViewHeight = (meditationFaqPlayerView.width.toFloat()
                            / player.videoSize.width * player.videoSize.height).toInt()

                    // Skips a layout pass when the height already matches.
                    if (meditationFaqPlayerView.height == newPlayerViewHeight) return

                    with(meditationFaqPlayerView) {
                        updateLayoutParams {
                            height = newPlayerViewHeight
                        }
                    }
                }
            }
        })
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            adapter = stretchingFaqAdapter
            // With no animator, expanding or collapsing an item applies at once. That way
            // positions are final when the scroll is posted.
            itemAnimator = null
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // Collection is tied to the view lifecycle. It pauses below STARTED and restarts, so a new
        // state replays after the screen returns.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleViewState(it) }
        }
    }

    private fun handleViewState(viewState: MeditationFaqViewState) {
        with(binding.videoContainer.meditationFaqPlayerView) {
            // Inside this block, player is the PlayerView's own nullable player. The media item is
            // set only when nothing is playing, so later states (such as expand clicks) don't
            // restart the video.
            if (player?.isPlaying == false) {
                player?.setMediaItem(MediaItem.fromUri(viewState.videoUri))
            }
        }
        stretchingFaqAdapter.submitList(viewState.items)
    }

    private fun setupListeners() {
        with(binding) {
            toolbar.backButton.onClick { goBack() }
            videoContainer.root.setDebounceClick {
                router.navigate(MeditationDestination.HowItWorksFromFaqScreen)
            }
        }
    }

    override fun onDestroyView() {
        // The player is released before the view is torn down.
        player.release()
        super.onDestroyView()
    }

    private fun scrollToBottomOf(view: View) = with(binding.meditationFaqNestedScrollView) {
        // Posting waits until the layout that shows the expanded content has run, so the scroll
        // uses the view's new bounds.
        post {
            scrollToView(
                targetView = view,
                topMargin = topScrollMargin,
                bottomMargin = bottomScrollMargin
            )
        }
    }
}
