/*
 * Runs the fitness main screen: it renders the view model's state into a preview video, an
 * exercise carousel, an auto-skip switch and a launch section, and turns the view model's
 * navigation events into router calls or a workout activity launch. In setupView, initPlayer must
 * run before setPlayerListener, and before any state reaches handleVideoUriState, because
 * videoPlayer is lateinit. Scrolling fades the toolbar background in first and the title
 * afterwards. A RATE result from the workout activity opens the rating screen. Stopping cancels
 * downloading, and tearing down the view releases the player and cancels the fitness start.
 */
package com.fensanix.kegel.feature.fitness.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.base.video.KegelVideoPlayer
import com.fensanix.kegel.base.video.PlayerInitParams
import com.fensanix.kegel.base.video.VideoListener
import com.fensanix.kegel.base.video.VideoPlayer
import com.fensanix.kegel.databinding.FragmentFitnessMainBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.feature.fitness.FitnessDebugInitializerImpl
import com.fensanix.kegel.feature.fitness.common.navigation.model.FitnessDestination
import com.fensanix.kegel.feature.fitness.common.navigation.router.external.FitnessExternalFeatureRouter
import com.fensanix.kegel.feature.fitness.common.navigation.router.internal.FitnessInternalRouter
import com.fensanix.kegel.feature.fitness.common.ui.BaseFitnessScopeFragment
import com.fensanix.kegel.feature.fitness.main.presentation.FitnessMainViewModel
import com.fensanix.kegel.feature.fitness.main.presentation.model.FitnessMainExerciseUI
import com.fensanix.kegel.feature.fitness.main.presentation.model.FitnessMainLaunchState
import com.fensanix.kegel.feature.fitness.main.presentation.model.FitnessMainViewState
import com.fensanix.kegel.feature.fitness.main.presentation.model.LaunchState
import com.fensanix.kegel.feature.fitness.main.ui.adapter.getMainFitnessExerciseAdapter
import com.fensanix.kegel.feature.fitness.workout.ui.activity.FitnessWorkoutActivity
import com.fensanix.kegel.feature.fitness.workout.ui.model.FitnessWorkoutActivityResult
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.util.HorizontalEdgesMarginDecorator
import com.fensanix.kegel.framework.util.HorizontalMarginDecorator
import kotlin.ranges.coerceIn
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment for fitness main screen
 */
class FitnessMainFragment : BaseFitnessScopeFragment<FragmentFitnessMainBinding>(
    FragmentFitnessMainBinding::class.java,
) {
    override var navbarState: NavBarState = NavBarState.Invisible

    private val viewModel: FitnessMainViewModel by viewModel()
    private val router: FitnessInternalRouter by injectRouterWithNavController()
    private val externalRouter:
            FitnessExternalFeatureRouter by injectRouterWithNavController()

    /**
     * Made for each view in initPlayer and released in onBindingCleanedUp.
     */
    private lateinit var videoPlayer: VideoPlayer

    /**
     * Registered as a property initializer, so registration happens when the fragment is
     * constructed, before it is created. Activity result launchers cannot be registered once the
     * fragment has started.
     */
    private val fitnessWorkoutResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            val extras = result.data

            if (extras == null || !extras.hasExtra("Fitness_Workout_Activity_Result")) {
                return@registerForActivityResult
            }
            // API 33 and later use the typed getter, and older versions cast the untyped value. In
            // both paths a missing value or one of the wrong type becomes null and ends handling.
            val workoutResult =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getSerializableExtra(
                        "Fitness_Workout_Activity_Result",
                        FitnessWorkoutActivityResult::class.java
                    )
                } else {
                    extras.getSerializableExtra(
                        "Fitness_Workout_Activity_Result"
                    ) as? FitnessWorkoutActivityResult
                })
                    ?: return@registerForActivityResult

            // Only RATE leads anywhere; FINISH leaves the user on this screen.
            when (workoutResult) {
                FitnessWorkoutActivityResult.RATE ->
                    router.navigate(FitnessDestination.RateFitnessScreen)

                FitnessWorkoutActivityResult.FINISH -> Unit
            }

        }

    /**
     * The adapter is held by the fragment, not the view, so one instance is reused for every view
     * the fragment creates; only the RecyclerView binding is redone in setupAdapter.
     */
    private val mainFitnessAdapter: DelegatesAdapter<FitnessMainExerciseUI> by lazy {
        DelegatesAdapter(getMainFitnessExerciseAdapter())
    }

    override fun setupView() {
        super.setupView()
        initPlayer()
        setScrollListener()
        setPlayerListener()
        setupButtons()
        setupAdapter()
        FitnessDebugInitializerImpl().initialise(parentFragmentManager, binding.cheat)
    }

    override fun setupObservers() {
        super.setupObservers()
        val stateOwner = viewLifecycleOwner
        // State is collected only while the view is at least STARTED, and collection restarts on
        // each return to STARTED, so the current state is reapplied after the screen comes back.
        stateOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(stateOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleViewState(it) }
        }

        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(eventOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        FitnessMainViewModel.NavigationEvent.Workout -> startWorkout()
                        FitnessMainViewModel.NavigationEvent.SelectProgram -> router.navigate(
                            FitnessDestination.SelectProgramScreen
                        )

                        FitnessMainViewModel.NavigationEvent.NoWiFi -> goToNoWiFiScreen()
                        FitnessMainViewModel.NavigationEvent.Billing -> externalRouter.openBilling()
                        FitnessMainViewModel.NavigationEvent.FAQ -> router.navigate(
                            FitnessDestination.LandingFromMainScreen
                        )
                    }
                }
        }
        // A billing result only prompts the view model to re-evaluate; the result content is not
        // passed on.
        subscribeOnBillingFragmentResult { viewModel.handleBillingResult() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the fragment returns from the back stack
        // with a new view.
        viewModel.onScreenCreated()
    }

    private fun startWorkout() {
        val intent = Intent(requireContext(), FitnessWorkoutActivity::class.java)
        fitnessWorkoutResultLauncher.launch(intent)
    }

    override fun onStop() {
        // Cancellation happens before super.onStop, so downloads stop whenever the screen leaves
        // the foreground, not only on destroy.
        viewModel.cancelDownloading()
        super.onStop()
    }

    override fun onBindingCleanedUp(binding: FragmentFitnessMainBinding) {
        // The player belongs to this binding's view; initPlayer makes a fresh one for the next
        // view, so releasing here keeps one live player per view.
        videoPlayer.release()
        super.onBindingCleanedUp(binding)
        viewModel.cancelFitnessStart()
    }

    private fun setScrollListener() = with(binding.fitnessMainNestedScrollView) {
        setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val toolbarHeight = binding.fitnessMainToolbarContainer.height
            // Worked example with a 600 px player container and a 100 px toolbar: majorOffset is
            // 402. At scrollY 201 the background alpha is 0.5 and the title alpha is -2.01. At
            // scrollY 452 the background is 1 and the title 0.5. The title value is not clamped,
            // so it exceeds 1 past scrollY 502.
            val majorOffset = binding.fitnessMainPlayerContainer.height * PLAYER_HEIGHT_RATIO
            val scrollOffset = scrollY.toFloat()
            val majorAlpha = (scrollOffset - majorOffset) / toolbarHeight
            // Once the scroll passes majorOffset, the background stays fully opaque, and only the
            // title keeps changing.
            val minorAlpha = if (scrollOffset >= majorOffset) {
                1f
            } else {
                (scrollOffset / majorOffset).coerceIn(0f, 1f)
            }

            binding.fitnessMainTitle.alpha = majorAlpha
            binding.fitnessMainToolbarBackgroundView.alpha = minorAlpha
        })
    }

    private fun initPlayer() {
        videoPlayer = KegelVideoPlayer()
        val params = PlayerInitParams(2)
        val view = binding.fitnessMainPlayerView
        videoPlayer.initPlayerIfNeededAndAttachToView(view, params)
    }

    private fun setPlayerListener() {
        videoPlayer.setListener(object : VideoListener {
            // The placeholder covers the player until real video shows, and nothing here shows it
            // again for this view.
            override fun onRenderedFirstFrame() = with(binding.fitnessMainVideoPlaceHolder) {
                visibility = View.GONE
            }
        })
    }

    private fun setupButtons() = with(binding) {
        fitnessMainBackButton.onClick { navigateUp() }
        fitnessMainInfoButton.onClick { viewModel.openFAQScreen() }
        fitnessMainSkipItem.fitnessMainAutoSkipSwitch.onClick {
            viewModel.toggleAutoSkipTutorial()
        }
        fitnessMainLaunchItem.apply {
            fitnessMainChangeButton.onClick { viewModel.onChangeLevelButtonClicked() }
            fitnessMainStartButton.onClick { viewModel.onStartFitnessClicked() }
            // The click only notifies the view model; the actual start is requested when the
            // button reports that its loading has finished.
            fitnessMainStartButton.endLoadingCallback = { viewModel.startFitness() }
        }
    }

    private fun setupAdapter() = with(binding.fitnessMainHorizontalRV) {
        adapter = mainFitnessAdapter
        // Margins are given in dp and converted through the context: 12 at the list edges and 4
        // between items.
        addItemDecoration(HorizontalEdgesMarginDecorator(requireContext().toDp(12)))
        addItemDecoration(HorizontalMarginDecorator(requireContext().toDp(4)))
    }

    private fun handleViewState(state: FitnessMainViewState) {
        handleVideoUriState(state.videoUri)
        handleLaunchState(state.launchState)
        // The carousel is refreshed on every state emission, and the adapter's list submission
        // decides what actually changes.
        mainFitnessAdapter.submitList(state.exerciseItems)
        binding.fitnessMainSkipItem
            .fitnessMainAutoSkipSwitch
            .isChecked = state.isAutoSkipTutorialEnabled
    }

    private fun handleVideoUriState(videoUri: String) {
        // New URIs are applied only while the player is idle, so repeated state emissions do not
        // restart a video that is already playing.
        if (videoPlayer.isPlaying()) return
        videoPlayer.setVideoUris(videoUri)
    }

    private fun handleLaunchState(state: FitnessMainLaunchState) {
        when (state) {
            // Before the launch data is known, the section keeps whatever it shows.
            FitnessMainLaunchState.NotInitialized -> return
            is FitnessMainLaunchState.Update -> updateLaunchSection(state)
        }
    }

    private fun updateLaunchSection(state: FitnessMainLaunchState.Update) = with(binding.fitnessMainLaunchItem) {
        fitnessMainCurrentProgramName.text = state.programName
        fitnessMainDurationItem.name.text = getString(
            R.string.stretching_duration_min_arg,
            state.durationMin
        )
        fitnessMainLevelItem.name.text = getString(state.level.resourceId)
        fitnessMainEquipItem.name.text = state.equip

        // Default resets the start button, and Progress drives its progress indicator with the
        // value from the state.
        when (val btnState = state.btnState) {
            is LaunchState.Default -> fitnessMainStartButton.setInitialState()
            is LaunchState.Progress -> fitnessMainStartButton.startProgress(btnState.progress)
        }
    }

    private fun goToNoWiFiScreen() {
        // Registered before navigating so the no-WiFi screen's result is not missed. Any result
        // under this key starts fitness whatever its bundle holds, and the listener removes itself
        // first, so it fires once per navigation.
        setFragmentResultListener("KEY_FITNESS_NO_WIFI") { _, _ ->
            clearFragmentResultListener("KEY_FITNESS_NO_WIFI")
            viewModel.startFitness()
        }
        router.navigate(FitnessDestination.NoWiFiScreen)
    }
}

/**
 * Fraction of the player container height at which the toolbar background reaches full opacity and
 * the title starts to fade in.
 */
private const val PLAYER_HEIGHT_RATIO = 0.67f
