/*
 * Runs the stretching main screen, with a looping video header, a scrolling list of cards and a
 * toolbar that fades in as the user scrolls. View state from MainStretchingViewModel drives the
 * video URI, the adapter items and the play button. One-off navigation events from the same view
 * model are mapped to internal router destinations, billing, the no-WiFi flow or the workout
 * activity. Card clicks reach the view model through a single interaction handler shared by the
 * delegate adapters. The workout activity's result can open the rating screen, and the player is
 * released together with the view binding.
 */
package com.fensanix.kegel.stretching.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.base.video.KegelVideoPlayer
import com.fensanix.kegel.base.video.PlayerInitParams
import com.fensanix.kegel.base.video.VideoListener
import com.fensanix.kegel.base.video.VideoPlayer
import com.fensanix.kegel.databinding.FragmentMainStretchingBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.feature.stretching.debug.StretchingDebugInitializerImpl
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.FaqStretchingScreen
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.NoWiFiScreen
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.RateStretchingScreen
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.SelectProgramScreen
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.Tutorial
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.WhatIsStretchingScreen
import com.fensanix.kegel.stretching.common.navigation.router.external.StretchingExternalFeatureRouter
import com.fensanix.kegel.stretching.common.navigation.router.internal.StretchingInternalRouter
import com.fensanix.kegel.stretching.common.ui.BaseStretchingScopeFragment
import com.fensanix.kegel.stretching.main.presentation.MainStretchingViewModel
import com.fensanix.kegel.stretching.main.presentation.MainStretchingViewModel.NavigationEvent
import com.fensanix.kegel.stretching.main.presentation.model.MainStretchingInteraction
import com.fensanix.kegel.stretching.main.presentation.model.MainStretchingUI
import com.fensanix.kegel.stretching.main.ui.adapter.getMainStretchingExercisesAdapter
import com.fensanix.kegel.stretching.main.ui.adapter.getMainStretchingHowItWorksAdapter
import com.fensanix.kegel.stretching.main.ui.adapter.getMainStretchingLaunchAdapter
import com.fensanix.kegel.stretching.main.ui.adapter.getMainStretchingSkipTutorialAdapter
import com.fensanix.kegel.stretching.tutorial.ui.StretchingTutorialFromScreenArgument
import com.fensanix.kegel.stretching.whatisstetching.presentation.model.StretchingHowItWorksNavigationSource
import com.fensanix.kegel.stretching.workout.ui.activity.StretchingWorkoutActivity
import com.fensanix.kegel.stretching.workout.ui.model.StretchingWorkoutActivityResult
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainStretchingFragment :
    BaseStretchingScopeFragment<FragmentMainStretchingBinding>(FragmentMainStretchingBinding::class.java) {

    /**
     * The screen hides the app's navigation bar.
     */
    override var navbarState: NavBarState = NavBarState.Invisible

    private val viewModel: MainStretchingViewModel by viewModel()
    /**
     * Both routers are injected through the same extension and used from click handlers, events
     * and the workout result.
     */
    internal val router: StretchingInternalRouter by injectRouterWithNavController()
    internal val externalRouter: StretchingExternalFeatureRouter by injectRouterWithNavController()

    /**
     * Nullable so the player can be dropped when the binding is cleaned up and rebuilt by
     * initPlayer on the next view.
     */
    private var videoPlayer: VideoPlayer? = null

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * as the Activity Result API requires.
     */
    private val stretchingWorkoutResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data?.hasExtra(STRETCHING_WORKOUT_RESULT_KEY) == true) {
                val activityResult =
                    result.data?.let { data ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getSerializableExtra(
                                STRETCHING_WORKOUT_RESULT_KEY,
                                StretchingWorkoutActivityResult::class.java,
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            data.getSerializableExtra(STRETCHING_WORKOUT_RESULT_KEY) as? StretchingWorkoutActivityResult
                        }
                    }
                activityResult?.let {
                    when (activityResult) {
                        // Only a RATE result leads anywhere, to the rating screen; FINISH leaves
                        // the user on this screen.
                        StretchingWorkoutActivityResult.RATE -> router.navigate(RateStretchingScreen)
                        StretchingWorkoutActivityResult.FINISH -> {}
                    }
                }
            }
        }

    /**
     * One handler is passed to every delegate that has buttons, so each card action becomes a
     * single view model call.
     */
    private val interactionsHandler: (MainStretchingInteraction) -> Unit = { item ->
        when (item) {
            MainStretchingInteraction.HowItWorksClose -> viewModel.disableHowItWorks()
            MainStretchingInteraction.HowItWorksLearnMore -> viewModel.onLearnMoreButtonClicked()
            MainStretchingInteraction.LaunchChangeLevel -> viewModel.onChangeLevelButtonClicked()
            MainStretchingInteraction.LaunchStartStretching -> viewModel.onStartStretchingClicked()
            // The start happens when the card's loading animation ends, not when the start button
            // is pressed.
            MainStretchingInteraction.OnLoadingAnimationEnd -> viewModel.startStretching()
            MainStretchingInteraction.AutoSkipTutorial -> viewModel.toggleAutoSkipTutorial()
        }
    }

    /**
     * Lazy so the adapter is built once per fragment instance and reused across view recreations;
     * the exercises delegate gets no handler because it has no interactions.
     */
    private val mainStretchingAdapter by lazy {
        DelegatesAdapter<MainStretchingUI>(
            getMainStretchingHowItWorksAdapter(interactionsHandler),
            getMainStretchingLaunchAdapter(interactionsHandler),
            getMainStretchingExercisesAdapter(),
            getMainStretchingSkipTutorialAdapter(interactionsHandler),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the base setup so the view model knows the screen is shown.
        viewModel.onScreenCreated()
    }

    override fun setupView() {
        super.setupView()
        initPlayer()
        setScrollListener()
        setPlayerListener()
        setupButtons()
        setupAdapter()
        // Hooks a debug control onto the cheat view using the parent fragment manager.
        StretchingDebugInitializerImpl().initialise(parentFragmentManager, binding.cheat)
    }

    override fun setupObservers() {
        super.setupObservers()

        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return,
            // so the latest state is applied again.
            viewModel.viewState
                .flowWithLifecycle(stateOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { ui ->
                    videoPlayer?.let { player ->
                        if (!player.isPlaying()) {
                            // The video source is only replaced while the player is idle, so a
                            // state update does not restart a playing video.
                            videoPlayer?.setVideoUris(ui.videoUri)
                        }
                    }
                    mainStretchingAdapter.submitList(ui.items)
                    togglePlayButtonVisibility(ui.isPlayButtonVisible)
                }
        }

        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            // Events are collected only while STARTED, so navigation is never attempted while the
            // screen is stopped.
            viewModel.event
                .flowWithLifecycle(eventOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { navigationEvent ->
                    when (navigationEvent) {
                        NavigationEvent.HowItWorks -> router.navigate(
                            WhatIsStretchingScreen(StretchingHowItWorksNavigationSource.Expert),
                        )
                        NavigationEvent.Billing -> externalRouter.openBilling()
                        NavigationEvent.NoWiFi -> goToNoWiFiScreen()
                        NavigationEvent.Tutorial -> router.navigate(Tutorial(StretchingTutorialFromScreenArgument.MAIN))
                        NavigationEvent.Workout -> startWorkout()
                        NavigationEvent.SelectProgram -> router.navigate(SelectProgramScreen)
                    }
                }
        }

        // When billing reports back, the view model decides what happens next.
        subscribeOnBillingFragmentResult { viewModel.handleBillingResult() }
    }

    /**
     * Launched through the result launcher so the RATE and FINISH results come back to the
     * callback above.
     */
    private fun startWorkout() {
        stretchingWorkoutResultLauncher.launch(
            Intent(
                requireContext(),
                StretchingWorkoutActivity::class.java,
            ),
        )
    }

    private fun setScrollListener() {
        binding.nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val toolbarHeight = binding.toolbarContainer.height
            val playerHeight = binding.playerContainer.height
            // The toolbar background becomes fully opaque once the scroll passes 67 percent of the
            // player height; with a 300 px player that point is 201 px, and at a scrollY of 100
            // the background alpha is about 0.5.
            val position = playerHeight * PLAYER_HEIGHT_RATIO
            val yOffSet = scrollY.toFloat() - position
            val backgroundAlpha = if (scrollY >= position) {
                1f
            } else {
                (scrollY.toFloat() / position).coerceIn(0f, 1f)
            }
            // The title fades in over one toolbar height after that point; with a 56 px toolbar
            // and a scrollY of 229, yOffSet is 28 and the title alpha is 0.5.
            val alpha = yOffSet / toolbarHeight
            binding.title.alpha = alpha
            binding.toolbarBackgroundView.alpha = backgroundAlpha
        }
    }

    private fun initPlayer() {
        // Keeps an existing player and creates one only when none is held, so the attach call
        // below always has an instance.
        if (videoPlayer == null) {
            videoPlayer = KegelVideoPlayer()
        }
        val playerInitParams = PlayerInitParams(2)
        videoPlayer?.initPlayerIfNeededAndAttachToView(binding.playerView, playerInitParams)
    }

    /**
     * The placeholder image stays visible until the first frame is actually drawn, which hides the
     * blank player while the video loads.
     */
    private fun setPlayerListener() {
        videoPlayer?.setListener(
            object : VideoListener {
                override fun onRenderedFirstFrame() {
                    binding.videoPlaceHolder.visibility = View.GONE
                }
            },
        )
    }

    private fun setupButtons() =
        with(binding) {
            // The back button calls navigateUp, and the info button opens the FAQ screen.
            backButton.onClick { navigateUp() }
            infoButton.onClick { router.navigate(FaqStretchingScreen) }
            playButton.onClick { viewModel.onPlayButtonClicked() }
        }

    private fun setupAdapter() =
        with(binding) {
            // Stable ids are turned on while the adapter is attached and turned off again by this
            // callback, which setRecyclerViewDestroyed receives.
            fun clearStableIds() {
                mainStretchingAdapter.setHasStableIds(false)
            }

            recyclerView.run {
                mainStretchingAdapter.setHasStableIds(true)
                adapter = mainStretchingAdapter
                // Without an item animator, list updates from each state emission show without
                // change animations.
                itemAnimator = null
                setRecyclerViewDestroyed(::clearStableIds)
            }
        }

    private fun togglePlayButtonVisibility(isVisible: Boolean) {
        with(binding) {
            // The fade-in runs only when the button goes from GONE to visible; VISIBLE is set in
            // the start action so the button appears as the animation begins.
            if (isVisible && playButton.visibility == View.GONE) {
                playButton
                    .animate()
                    .setDuration(PLAY_BTN_ANIMATION_DURATION)
                    .alpha(1f)
                    .withStartAction {
                        playButton.visibility = View.VISIBLE
                    }
            } else {
                // Any other case is applied at once, including hiding, which has no fade-out.
                playButton.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    private fun goToNoWiFiScreen() {
        // The listener is registered before navigating and clears itself on its first result, so
        // each trip to the no-WiFi screen starts stretching at most once.
        setFragmentResultListener(NO_WIFI_RESULT_KEY) { _, _ ->
            clearFragmentResultListener(NO_WIFI_RESULT_KEY)
            viewModel.startStretching()
        }
        router.navigate(NoWiFiScreen)
    }

    /**
     * Any download in progress is cancelled whenever the screen stops, before the base class
     * handles onStop.
     */
    override fun onStop() {
        viewModel.cancelDownloading()
        super.onStop()
    }

    /**
     * The player is released with the binding it was attached to, and the null reference makes
     * initPlayer build a new one for the next view.
     */
    override fun onBindingCleanedUp(binding: FragmentMainStretchingBinding) {
        videoPlayer?.release()
        videoPlayer = null
        super.onBindingCleanedUp(binding)
    }

    private companion object {
        const val PLAY_BTN_ANIMATION_DURATION = 300L
        const val STRETCHING_WORKOUT_RESULT_KEY = "Stretching_Workout_Activity_Result"
        const val NO_WIFI_RESULT_KEY = "KEY_STRETCHING_NO_WIFI"
    }
}

private const val PLAY_BUTTON_FADE_IN_ANIM_DURATION_MS = 300L

/**
 * A fraction of the player container height, used by the scroll listener as the point where the
 * toolbar background becomes fully opaque.
 */
private const val PLAYER_HEIGHT_RATIO = 0.67f
