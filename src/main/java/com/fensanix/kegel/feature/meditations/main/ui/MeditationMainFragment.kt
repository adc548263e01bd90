/*
 * Shows the meditations main screen: a header video player and a RecyclerView of sections inside a
 * NestedScrollView, under a toolbar that fades in as the user scrolls. setupView wires insets, the
 * player, the scroll and player listeners, the adapter and the buttons in that order;
 * setPlayerListener must follow initPlayer because it acts on whatever player exists.
 * setupObservers collects the activity-scoped view model's state, one-off navigation events and
 * scroll requests while the view is started. Clicks inside list items pass through
 * interactionsHandler, and the player is rebuilt for each view after onBindingCleanedUp releases
 * it.
 */
package com.fensanix.kegel.feature.meditations.main.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.base.video.KegelVideoPlayer
import com.fensanix.kegel.base.video.PlayerInitParams
import com.fensanix.kegel.base.video.VideoListener
import com.fensanix.kegel.base.video.VideoPlayer
import com.fensanix.kegel.databinding.FragmentMeditationsMainBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.feature.meditations.common.navigation.model.MeditationDestination
import com.fensanix.kegel.feature.meditations.common.navigation.router.external.MeditationExternalFeatureRouter
import com.fensanix.kegel.feature.meditations.common.navigation.router.internal.MeditationsInternalRouter
import com.fensanix.kegel.feature.meditations.debug.MeditationsDebugInitializerImpl
import com.fensanix.kegel.feature.meditations.main.presentation.MeditationMainViewModel
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationMainInteraction
import com.fensanix.kegel.feature.meditations.main.presentation.model.MeditationUI
import com.fensanix.kegel.feature.meditations.main.presentation.model.NavigationEvent
import com.fensanix.kegel.feature.meditations.main.presentation.model.ViewState
import com.fensanix.kegel.feature.meditations.main.ui.adapter.getMainMeditationDoctorAdapter
import com.fensanix.kegel.feature.meditations.main.ui.adapter.getMeditationMainCategoryAdapter
import com.fensanix.kegel.feature.meditations.main.ui.adapter.getMeditationMainRecentlyLaunchedActivityVerticalDelegate
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MeditationMainFragment : BaseFragment<FragmentMeditationsMainBinding>(
    FragmentMeditationsMainBinding::class.java,
) {

    private val router: MeditationsInternalRouter by injectRouterWithNavController()
    private val externalRouter: MeditationExternalFeatureRouter by injectRouterWithNavController()
    /**
     * Scoped to the activity, so this state outlives the fragment's view and is shared with any
     * other fragment in the same activity that uses activityViewModel.
     */
    private val viewModel: MeditationMainViewModel by activityViewModel()
    /**
     * Nullable because initPlayer creates it and onBindingCleanedUp releases and clears it, so it
     * is null between views.
     */
    private var videoPlayer: VideoPlayer? = null

    override val edgeToEdgeConfig = EdgeToEdgeConfig.None

    override var navbarState: NavBarState = NavBarState.Invisible

    /**
     * All three adapter delegates share this handler; only OpenCategory navigates directly, and
     * every other interaction is passed to the view model.
     */
    private val interactionsHandler: (MeditationMainInteraction) -> Unit = { interaction: MeditationMainInteraction ->
        when (interaction) {
            MeditationMainInteraction.CheckOtherRecentlyPractices -> viewModel.scrollToCategory()
            MeditationMainInteraction.HowItWorksClose -> viewModel.disableHowItWorks()
            MeditationMainInteraction.HowItWorksLearnMore -> viewModel.onLearnMoreButtonClicked()
            is MeditationMainInteraction.OpenCategory -> router.navigate(
                MeditationDestination.Category(interaction.categoryId),
            )

            is MeditationMainInteraction.OpenMeditation -> viewModel.openMeditation(interaction.meditationId)
        }
    }

    /**
     * Built when the fragment is constructed; interactionsHandler is declared above, so it is
     * already initialised when the delegates receive it.
     */
    private val meditationMainAdapter = DelegatesAdapter<MeditationUI>(
        getMainMeditationDoctorAdapter(interactionsHandler),
        getMeditationMainCategoryAdapter(interactionsHandler),
        getMeditationMainRecentlyLaunchedActivityVerticalDelegate(interactionsHandler),
    )

    private val insetsSubscriber by inject<InsetsSubscriber>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every new view, including after returning from the back stack, not only on first
        // creation.
        viewModel.onScreenCreated()
    }

    override fun onBindingCleanedUp(binding: FragmentMeditationsMainBinding) {
        // Releasing and nulling the player here makes the next initPlayer call create a fresh
        // player for the next view.
        videoPlayer?.release()
        videoPlayer = null
        super.onBindingCleanedUp(binding)
    }

    override fun setupView() {
        super.setupView()
        subscribeInsets()
        initPlayer()
        setScrollListener()
        setPlayerListener()
        setupAdapter()
        setupButtons()
        MeditationsDebugInitializerImpl().initialise(findNavController(), binding.cheat)
    }

    private fun subscribeInsets(): Job {
        val lifecycleOwner = viewLifecycleOwner
        return lifecycleOwner.lifecycleScope.launch {
            // Collected while the view lifecycle is at least CREATED, so padding is applied before
            // the view starts.
            insetsSubscriber.insets
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collect { insets ->
                    binding.root.updatePadding(
                        top = insets.statusBar.height,
                    )

                    // Bottom padding is the current padding plus the navigation bar height, e.g.
                    // 16 + 48 gives 64.
                    binding.recyclerView.updatePadding(
                        bottom = insets.navigationBar.height + binding.recyclerView.paddingBottom,
                    )
                }
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        val viewStateOwner = viewLifecycleOwner
        viewStateOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(viewStateOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { viewState ->
                    when (viewState) {
                        ViewState.NotInitialized -> {
                            // NotInitialized is treated as missing connectivity and sends the user
                            // to the no-WiFi screen.
                            router.navigate(MeditationDestination.NoWiFiScreen)
                        }

                        is ViewState.Initialized -> {
                            // URIs are set only when the player reports it is not playing, so a
                            // re-emitted state does not restart a running video; with a null
                            // player the check is null == false, which is false, so nothing
                            // happens.
                            if (videoPlayer?.isPlaying() == false) {
                                videoPlayer?.setVideoUris(viewState.videoUri)
                            }
                            meditationMainAdapter.submitList(viewState.items)
                            togglePlayButtonVisibility(viewState.isPlayButtonVisible)
                        }
                    }
                }
        }

        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            // Events are collected only while STARTED, so navigation is never attempted while the
            // fragment is stopped.
            viewModel.event
                .flowWithLifecycle(eventOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        is NavigationEvent.Meditation -> router.navigate(
                            MeditationDestination.MeditationFromMain(event.meditationId),
                        )
                        NavigationEvent.HowItWorks -> router.navigate(MeditationDestination.HowItWorksScreen)
                        NavigationEvent.Billing -> externalRouter.openBilling()
                    }
                }
        }

        val scrollOwner = viewLifecycleOwner
        scrollOwner.lifecycleScope.launch {
            viewModel.scrollToFirstCategoryEvent
                .flowWithLifecycle(scrollOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    scrollToFirstCategory(it)
                }
        }
        // After a successful billing result the view model resumes the action that required it.
        subscribeOnBillingFragmentResult { viewModel.continueAfterSuccessBilling() }
    }

    /**
     * The first category's adapter position depends on whether the doctor section precedes it:
     * position 3 with that section and 2 without it.
     */
    private fun scrollToFirstCategory(isDoctorSectionVisible: Boolean) {
        val size = if (isDoctorSectionVisible) FIRST_CATEGORY_POSITION_WITH_DOCTOR_SECTION else FIRST_CATEGORY_POSITION_WITHOUT_DOCTOR_SECTION
        val layoutManager = binding.recyclerView.layoutManager
        val firstCategoryView: View? = layoutManager?.findViewByPosition(size)
        if (firstCategoryView != null) {
            // The RecyclerView has nested scrolling disabled, so the outer NestedScrollView does
            // the scrolling.
            binding.nestedScrollView.smoothScrollTo(0, firstCategoryView.top)
        } else {
            // Target item is not laid out yet, so estimate its offset from the first child's height
            val approximateItemHeight = binding.recyclerView.getChildAt(0).height
            // Example: with recyclerView.top 600, a first child 200 px tall and position 3, the
            // target is 600 + 200 * 3 = 1200.
            binding.nestedScrollView.smoothScrollTo(
                0,
                binding.recyclerView.top + (approximateItemHeight * size),
            )
        }
    }

    private fun initPlayer() {
        // The player is released and cleared in onBindingCleanedUp, so each new view gets a fresh
        // player attached to its playerView.
        if (videoPlayer == null) {
            videoPlayer = KegelVideoPlayer()
        }
        val initParams = PlayerInitParams(2)
        // The same params are passed each time a view is created.
        videoPlayer?.initPlayerIfNeededAndAttachToView(binding.playerView, initParams)
    }

    private fun setupAdapter() = with(binding.recyclerView) {
        // Stable ids and a null item animator keep rows from flashing when submitList delivers
        // updated items.
        meditationMainAdapter.setHasStableIds(true)
        adapter = meditationMainAdapter
        itemAnimator = null
        // The list lays out inside the NestedScrollView, so its own scrolling and overscroll glow
        // are turned off.
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        isFocusable = false
        // Children cannot take focus, so focus changes inside the list do not trigger automatic
        // scrolling.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    private fun setPlayerListener() {
        videoPlayer?.setListener(
            object : VideoListener {
                override fun onRenderedFirstFrame() {
                    // The placeholder stays until the first video frame is drawn, which avoids
                    // showing an empty player surface.
                    binding.videoPlaceHolder.isVisible = false
                }
            },
        )
    }

    private fun togglePlayButtonVisibility(isVisible: Boolean) {
        // Fades in only when the button goes from gone to visible; visibility is set at the
        // animation's start and alpha rises to 1 over 300 ms. Every other case sets visibility at
        // once with no animation.
        if (isVisible && binding.playButton.isGone) {
            binding.playButton
                .animate()
                .setDuration(300)
                .alpha(1f)
                .withStartAction {
                    binding.playButton.isVisible = true
                }
        } else {
            binding.playButton.isVisible = isVisible
        }
    }

    /**
     * Example with a player 900 px tall and a toolbar 150 px tall: the start point is 603; at
     * scrollY 678 the title alpha is (678 - 603) / 150 = 0.5 and the background alpha is 1; at
     * scrollY 301.5 the background alpha is 0.5 and the title alpha is negative.
     */
    private fun setScrollListener() = with(binding) {
        nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val titleAnimationHeight = toolbarContainer.height
            val titleStartAnimationPoint = playerContainer.height * 0.67f
            val titleAlpha = (scrollY - titleStartAnimationPoint) / titleAnimationHeight

            // At or past the start point the background is fully opaque; before it, the alpha
            // grows linearly with scrollY, clamped to 0..1.
            val toolbarBackgroundAlpha = if (scrollY >= titleStartAnimationPoint) {
                1f
            } else {
                (scrollY / titleStartAnimationPoint).coerceIn(0f..1f)
            }

            title.alpha = titleAlpha
            toolbarBackgroundView.alpha = toolbarBackgroundAlpha
        }
    }

    private fun setupButtons() = with(binding) {
        playButton.onClick {
            viewModel.onPlayButtonClicked()
        }
        // The FAQ screen is opened directly through the internal router, with no view model
        // involved.
        infoButton.onClick { router.navigate(MeditationDestination.FaqScreen) }

        backButton.onClick {
            navigateUp()
        }
    }
}

private const val PLAYER_HEIGHT_RATIO = 67f / 100f
private const val DEFAULT_VERTICAL_SCROLL = 0
private const val PLAY_BUTTON_FADE_IN_ANIM_DURATION_MS = 300L
/**
 * Adapter positions of the first category row, used by scrollToFirstCategory.
 */
private const val FIRST_CATEGORY_POSITION_WITHOUT_DOCTOR_SECTION = 2
private const val FIRST_CATEGORY_POSITION_WITH_DOCTOR_SECTION = 3
