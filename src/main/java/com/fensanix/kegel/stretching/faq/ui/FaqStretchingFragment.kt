/*
 * Shows the stretching FAQ screen: a video card, an image card and a list of expandable text
 * items, all filled from FaqStretchingViewModel's view state. The overridden setupView prepares
 * the player, its first-frame listener, the click handlers and the RecyclerView, while
 * setupObservers collects viewState and pushes the video URI, texts and list items into the views.
 * Tapping a list item sends its position back to the view model, and when an expanded item becomes
 * visible the adapter calls scrollToBottomOf, which scrolls using margins computed lazily from the
 * toolbar and status bar. The player is released in onDestroyView.
 */
package com.fensanix.kegel.stretching.faq.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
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
import com.fensanix.kegel.databinding.FragmentFaqStretchingBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.getSystemStatusBarHeight
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.scrollToView
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination
import com.fensanix.kegel.stretching.common.navigation.router.internal.StretchingInternalRouter
import com.fensanix.kegel.stretching.faq.presentation.FaqStretchingViewModel
import com.fensanix.kegel.stretching.faq.presentation.model.ExpandableTextItem
import com.fensanix.kegel.stretching.faq.presentation.model.StretchingFaqInteraction
import com.fensanix.kegel.stretching.faq.presentation.model.StretchingFaqViewState
import com.fensanix.kegel.stretching.faq.ui.adapter.getStretchingFAQExpandableAdapter
import com.fensanix.kegel.stretching.tutorial.ui.StretchingTutorialFromScreenArgument
import com.fensanix.kegel.stretching.whatisstetching.presentation.model.StretchingHowItWorksNavigationSource
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqStretchingFragment : BaseFragment<FragmentFaqStretchingBinding>(
    FragmentFaqStretchingBinding::class.java,
) {

    private val viewModel: FaqStretchingViewModel by viewModel()
    /**
     * Created once per fragment instance and attached to the view in initPlayer; onDestroyView
     * releases it.
     */
    private val player: VideoPlayer = KegelVideoPlayer()
    private val router: StretchingInternalRouter by injectRouterWithNavController()

    /**
     * Only the ExpandableText interaction exists here, and it forwards the tapped item's position
     * to the view model instead of changing the list locally.
     */
    private val interactionsHandler = { interaction: StretchingFaqInteraction ->
        when (interaction) {
            is StretchingFaqInteraction.ExpandableText -> {
                viewModel.onExpandableItemClick(interaction.itemPosition)
            }
        }
    }

    /**
     * Built lazily on first use in setupRecyclerView, wiring item clicks to interactionsHandler
     * and expanded-item visibility to scrollToBottomOf.
     */
    private val stretchingFaqAdapter: DelegatesAdapter<ExpandableTextItem> by lazy {
        DelegatesAdapter(
            getStretchingFAQExpandableAdapter(
                onItemClick = interactionsHandler,
                onExpandedItemVisible = ::scrollToBottomOf,
            ),
        )
    }

    /**
     * The space8 dimension in pixels, truncated by toInt; it is the gap kept below a scrolled-to
     * item and is also part of topScrollMargin.
     */
    private val bottomScrollMargin: Int by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimension(R.dimen.space8).toInt()
    }

    /**
     * Computed once on the first scroll and cached, so it reads the toolbar size as laid out at
     * that moment. Example: toolbar height 56, top margin 0, status bar 24 and bottomScrollMargin
     * 8 give 88.
     */
    private val topScrollMargin: Int by lazy(LazyThreadSafetyMode.NONE) {
        with(binding) {
            toolbar.height + ((toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                root.getSystemStatusBarHeight() + bottomScrollMargin
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Notifies the view model only after the base class has handled view creation.
        viewModel.onScreenCreated()
    }

    override fun setupView() {
        super.setupView()
        // The player is attached to its view before the listener that reads its video size is set.
        initPlayer()
        setPlayerListener()
        setupListeners()
        setupRecyclerView()
    }

    private fun initPlayer() {
        player.initPlayerIfNeededAndAttachToView(
            playerView = binding.videoContainer.stretchingFaqPlayerView,
            playerInitParams = PlayerInitParams(2),
        )
    }

    private fun setPlayerListener() {
        player.setListener(
            object : VideoListener {
                // Hides the placeholder and sizes the player view to the video's aspect ratio at
                // the current width. Example: width 1080 with a 1920x1080 video gives 1080 / 1920
                // * 1080 = 607.5, truncated to 607.
                override fun onRenderedFirstFrame() {
                    with(binding.videoContainer) {
                        stretchingFaqVideoPlaceholder.visibility = View.GONE
                        val videoProportionsHeight =
                            (
                                stretchingFaqPlayerView.width /
                                    player.videoSize.width.toFloat()
                            ) * player.videoSize.height

                        // Returns early when the height already matches, so no layout update is
                        // requested.
                        if (stretchingFaqPlayerView.height == videoProportionsHeight.toInt()) {
                            return
                        }
                        stretchingFaqPlayerView.updateLayoutParams {
                            height = videoProportionsHeight.toInt()
                        }
                    }
                }
            },
        )
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            adapter = stretchingFaqAdapter
            // Removing the item animator makes expand and collapse updates appear without item
            // animations.
            itemAnimator = null
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // flowWithLifecycle stops collecting when the view lifecycle drops below STARTED and
        // starts again when it returns, so the UI is only updated while visible.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleViewState(it) }
        }
    }

    private fun handleViewState(viewState: StretchingFaqViewState) {
        with(binding) {
            with(videoContainer) {
                // If no player is attached to the view, the media item is not set. It is also not
                // set again when it is already the player's current item.
                stretchingFaqPlayerView.player?.let { attachedPlayer ->
                    val mediaItem = MediaItem.fromUri(viewState.videoItem.videoUri)
                    if (attachedPlayer.currentMediaItem != mediaItem) {
                        attachedPlayer.setMediaItem(mediaItem)
                    }
                }
                // Titles and descriptions come from the view state as string resource ids,
                // resolved here.
                stretchingFaqVideoTitle.text = getString(viewState.videoItem.title)
                stretchingFaqVideoDescription.text = getString(viewState.videoItem.description)
            }
            with(imageContainer) {
                stretchingFaqImageTitle.text = getString(viewState.imageItem.title)
                stretchingFaqImageDescription.text = getString(viewState.imageItem.description)
            }
        }

        stretchingFaqAdapter.submitList(viewState.items)
    }

    private fun setupListeners() {
        with(binding) {
            toolbar.backButton.onClick {
                goBack()
            }
            // The whole video card is the click target and opens the what-is-stretching screen
            // with the FAQ navigation source; the image card below opens the how-it-works screen.
            videoContainer.root.setDebounceClick {
                router.navigate(
                    StretchingDestination.WhatIsStretchingFromFaqScreen(
                        navigationSource = StretchingHowItWorksNavigationSource.FAQ,
                    ),
                )
            }
            imageContainer.root.setDebounceClick {
                router.navigate(
                    StretchingDestination.HowStretchingWorksFromFaqScreen(
                        argument = StretchingTutorialFromScreenArgument.FAQ,
                    ),
                )
            }
        }
    }

    override fun onDestroyView() {
        // The player is released before the base class tears down the view it is attached to.
        player.release()
        super.onDestroyView()
    }

    /**
     * Posting runs the scroll on a later main-thread message instead of inside the adapter
     * callback, so the expanded item's new layout can be in place first.
     */
    private fun scrollToBottomOf(targetView: View) = with(binding.stretchingFaqNestedScrollView) {
        post { scrollToView(targetView, topScrollMargin, bottomScrollMargin) }
    }
}
