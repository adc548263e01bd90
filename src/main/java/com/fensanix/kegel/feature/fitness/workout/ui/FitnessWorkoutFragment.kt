/*
 * Runs a video workout screen by drawing the view model's state onto the layout and the video
 * player, and by sending user input back to the view model. User taps, player playback changes and
 * the start and end of transition animations all go back to it as well. State is collected while
 * the view is at least CREATED; each snapshot passes through a fixed chain of handlers that update
 * views, start animations or play and pause the player. One-shot events are collected only while
 * STARTED, and they either finish the activity with a result or show the quit or auto-skip dialog.
 * The orientation seen at setup is saved with the instance state and compared on restore, so the
 * view model hears about rotations.
 */
package com.fensanix.kegel.feature.fitness.workout.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.base.video.PlayerInitParams
import com.fensanix.kegel.base.video.VideoListener
import com.fensanix.kegel.base.video.VideoPlaybackState
import com.fensanix.kegel.base.video.VideoPlayer
import com.fensanix.kegel.databinding.FragmentFitnessWorkoutBinding
import com.fensanix.kegel.extensions.gone
import com.fensanix.kegel.extensions.isPortraitOrientation
import com.fensanix.kegel.extensions.loadUrl
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.feature.fitness.FitnessWorkoutDebugInitializerImpl
import com.fensanix.kegel.feature.fitness.common.ui.BaseFitnessScopeFragment
import com.fensanix.kegel.feature.fitness.workout.presentation.FitnessWorkoutViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.FitnessWorkoutViewModel.Event
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ControlViewState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ControlsState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.CountDownState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ExerciseNameState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ExerciseProgressState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.FitnessWorkoutViewState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.MediaUriState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.RestState
import com.fensanix.kegel.stretching.workout.presentation.model.TimeProgressState
import com.fensanix.kegel.stretching.workout.presentation.model.TutorialState
import com.fensanix.kegel.feature.fitness.workout.ui.controller.FitnessWorkoutAnimationController
import com.fensanix.kegel.feature.fitness.workout.ui.controller.FitnessWorkoutUserOrientationController
import com.fensanix.kegel.feature.fitness.workout.ui.controller.FitnessWorkoutViewAnimationController
import com.fensanix.kegel.feature.fitness.workout.ui.controller.listeners.FitnessWorkoutAnimationControllerListener
import com.fensanix.kegel.feature.fitness.workout.ui.controller.model.FitnessWorkoutAnimationType
import com.fensanix.kegel.feature.fitness.workout.ui.dialog.autoskip.FitnessAutoSkipDialog
import com.fensanix.kegel.feature.fitness.workout.ui.dialog.autoskip.FitnessAutoSkipDialogCallback
import com.fensanix.kegel.feature.fitness.workout.ui.dialog.quit.FitnessQuitDialog
import com.fensanix.kegel.feature.fitness.workout.ui.dialog.quit.FitnessQuitDialogCallback
import com.fensanix.kegel.feature.fitness.workout.ui.model.FitnessWorkoutActivityResult
import com.fensanix.kegel.feature.fitness.workout.ui.model.FitnessWorkoutActivityResult.FINISH
import com.fensanix.kegel.feature.fitness.workout.ui.model.FitnessWorkoutActivityResult.RATE
import com.fensanix.kegel.feature.fitness.workout.ui.view.PlayerControlsListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Both dialogs report back to this fragment. It hands itself to each dialog when showing it, and
 * again in onViewStateRestored when a dialog with the matching tag still exists.
 */
class FitnessWorkoutFragment :
    BaseFitnessScopeFragment<FragmentFitnessWorkoutBinding>(FragmentFitnessWorkoutBinding::class.java),
    FitnessQuitDialogCallback,
    FitnessAutoSkipDialogCallback {

    private val viewModel by viewModel<FitnessWorkoutViewModel>()
    private val player by inject<VideoPlayer>()
    private val fitnessWorkoutUserOrientationController by inject<FitnessWorkoutUserOrientationController>()
    private val fitnessWorkoutViewAnimationController by inject<FitnessWorkoutViewAnimationController>()
    /**
     * The controller needs a Context, so it is resolved lazily with requireContext() and is first
     * reached in setupView, while the fragment is attached.
     */
    private val fitnessWorkoutAnimationController by inject<FitnessWorkoutAnimationController> {
        parametersOf(requireContext())
    }

    /**
     * Given to the animation controller in setupView. Every animation start goes to
     * onTransitionAnimationStarted, and each end type maps to its own view model callback, so the
     * view model moves to the next step only after the matching animation has finished.
     */
    private val animationEndListener = object : FitnessWorkoutAnimationControllerListener {
        override fun onAnimationStarted(type: FitnessWorkoutAnimationType) {
            viewModel.onTransitionAnimationStarted()
        }

        override fun onAnimationEnded(type: FitnessWorkoutAnimationType) {
            when (type) {
                FitnessWorkoutAnimationType.ForwardFromCountDown -> viewModel.onForwardAnimationFromCountdownEnded()
                FitnessWorkoutAnimationType.ForwardToRest -> viewModel.onForwardAnimationToRestEnded()
                FitnessWorkoutAnimationType.ForwardFromRest -> viewModel.onForwardAnimationFromRestEnded()
                FitnessWorkoutAnimationType.RewindFromRest -> viewModel.onRewindAnimationFromRestEnded()
            }
        }
    }

    /**
     * Null until setupView runs; checkIsPortraitOrientation falls back to the current
     * configuration while it is null.
     */
    private var isPortraitOrientationWhenFragmentCreated: Boolean? = null

    /**
     * Insets are applied by subscribeInsets, which moves the top and bottom guidelines instead.
     */
    override val edgeToEdgeConfig = EdgeToEdgeConfig.None

    private val insetsSubscriber by inject<InsetsSubscriber>()

    override fun setupView() {
        super.setupView()
        // The returned Job is not kept; collection ends with the view lifecycle scope.
        subscribeInsets()
        isPortraitOrientationWhenFragmentCreated =
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // The player is attached to playerView before its listener is added and before any state
        // handler calls play, pause or setVideoUris.
        initPlayer()
        addPlayerListener()
        bindButtons()
        setupWorkoutProgressView()
        // The state handlers start transition animations through this controller, so it receives
        // the binding and the listener here.
        fitnessWorkoutAnimationController.init(binding, animationEndListener)
        // The skip handler routes to onSkipFitnessClicked, the same view model entry point as a
        // normal skip.
        FitnessWorkoutDebugInitializerImpl().initialize(
            rootConstraintLayout = binding.root,
            onClick = { viewModel.onSkipFitnessClicked() }
        )
    }

    override fun setupObservers() {
        super.setupObservers()
        // Collected while at least CREATED, so view updates continue after onStop. Each emission
        // runs every handler in this order, and each handler ignores its NoChanges or
        // not-initialized variants.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collect { state ->
                    handleExerciseName(state.exerciseNameState, state.isTutorial)
                    // Takes the whole state because it also reads canPlayNext from
                    // controlViewState of the same snapshot.
                    handleMediaUriState(state)
                    handleTutorialButtonState(state.tutorialButtonState)
                    handleControlsState(state.controlViewState)
                    handleControlsStateVisibility(state.isControlsVisible)
                    handleRestState(state)
                    handleCountDownState(state.countDownState)
                    handleTimeProgressState(state.timeProgressState)
                    handleExerciseProgressState(state.exerciseProgressState)
                    handleSoundState(state.isSoundEnabled)
                    handleProgressState(state)
                }
        }
        // Events are handled only while STARTED, so finishing the activity and showing dialogs
        // happen only while the screen is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        Event.GoBack -> finishWorkoutFlow(FINISH)
                        // The rate exit transition is set right after finish() so that it replaces
                        // the closing animation of this activity.
                        Event.ShowRate -> {
                            finishWorkoutFlow(RATE)
                            overrideExitRateTransition()
                        }

                        Event.ShowQuitPop -> showQuitDialog()
                        Event.ShowAutoSkip -> showAutoSkipDialog()
                    }
                }
        }
        // Each reset event sets the requested orientation back to unspecified, undoing a rotation
        // forced by the rotate button.
        viewLifecycleOwner.lifecycleScope.launch {
            fitnessWorkoutUserOrientationController.resetUserOrientationEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    resetUserScreenOrientation()
                }
        }
    }

    /**
     * Visible fills the get-ready screen and disables the sound toggle. Invisible only starts the
     * ForwardFromCountDown animation, whose end is reported through
     * onForwardAnimationFromCountdownEnded.
     */
    private fun handleCountDownState(countDownState: CountDownState) {
        when (countDownState) {
            is CountDownState.Visible -> {
                binding.exerciseTitleTV.setText(R.string.get_ready)
                binding.readyAndRestGroup.visibility = View.VISIBLE
                binding.countdownTimerTV.visibility = View.VISIBLE
                binding.toggleSoundCheckBox.isEnabled = false
                binding.exercisePreviewImageView.loadUrl(countDownState.firstExerciseImageUrl)
                // Each emission redraws the number, for example seconds = 3 shows "3".
                binding.countdownTimerTV.text = countDownState.seconds.toString()
                binding.nextExerciseNameTV.text = getString(
                    R.string.stretching_workout_up_next_1_arg,
                    countDownState.firstExerciseName
                )
            }

            CountDownState.Invisible -> {
                fitnessWorkoutAnimationController.startAnimation(FitnessWorkoutAnimationType.ForwardFromCountDown)
            }

            CountDownState.NoChanges,
            CountDownState.NotInitialized -> Unit
        }
    }

    private fun initPlayer() {
        val playerInitParams = PlayerInitParams()
        player.initPlayerIfNeededAndAttachToView(binding.playerView, playerInitParams)
        // Tapping the video surface asks the view model to show the control buttons.
        binding.playerView.onClick { viewModel.showControlButtons() }
    }

    private fun addPlayerListener() {
        player.setListener(object : VideoListener {
            override fun onVideoStateChanged(playbackState: VideoPlaybackState) {
                // Every playback state change is forwarded; finishWorkoutFlow removes this
                // listener by passing null.
                viewModel.handlePlaybackState(playbackState)
            }
        })
    }

    private fun bindButtons() {
        binding.closeButton.onClick {
            viewModel.pauseWorkoutAndShowQuit()
        }
        binding.skipTutorialButton.setDebounceClick {
            viewModel.toggleTutorial()
        }
        binding.playerControls.setPlayerControlsListener(object : PlayerControlsListener {
            // The current playback position is sent along with the previous click.
            override fun onPreviousClicked() =
                viewModel.onPreviousClicked(player.getPlaybackPosition())

            override fun onPlayPauseClicked() =
                viewModel.onPlayPauseClicked()

            override fun onNextClicked() =
                viewModel.onNextClicked()
        })
        // handleSoundState sets isChecked from the state. CompoundButton also fires this listener
        // on a programmatic change, so a changed state calls toggleSound with the same value.
        binding.toggleSoundCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.toggleSound(isChecked)
        }
        binding.rotateButton.onClick {
            toggleScreenOrientation()
        }
    }

    private fun setupWorkoutProgressView() {
        // When the progress view reports completion, the workout is finished through the view
        // model.
        binding.progressView.setOnCompleteListener { viewModel.finishWorkout() }
    }

    private fun handleExerciseName(exerciseNameState: ExerciseNameState, isTutorial: Boolean) {
        // Only Update changes the title. The tutorial flag goes to the view animation controller
        // together with both title views.
        when (exerciseNameState) {
            is ExerciseNameState.Update -> updateTitle(exerciseNameState.text, isTutorial)
            ExerciseNameState.Initial,
            ExerciseNameState.NoChanges -> Unit
        }
    }

    private fun updateTitle(text: String, isTutorial: Boolean) {
        fitnessWorkoutViewAnimationController.updateTitle(
            tutorialStatusTV = binding.tutorialStatusTV,
            exerciseTitleTV = binding.exerciseTitleTV,
            text = text,
            isTutorial = isTutorial
        )
    }

    private fun handleMediaUriState(viewState: FitnessWorkoutViewState) {
        val canPlayNext = viewState.controlViewState.controlsState.canPlayNext

        // Init always plays the full video through the default duration. Update may carry a Clip
        // duration.
        when (val mediaUriState = viewState.mediaUriState) {
            is MediaUriState.Init -> configureVideoUriForPlayer(canPlayNext, mediaUriState.uri)
            is MediaUriState.Update -> configureVideoUriForPlayer(
                canPlayNext = canPlayNext,
                mediaUri = mediaUriState.uri,
                mediaUriDuration = mediaUriState.duration
            )
            MediaUriState.NotInitialized,
            MediaUriState.NoChanges -> Unit
        }
    }

    private fun configureVideoUriForPlayer(
        canPlayNext: Boolean,
        mediaUri: String,
        mediaUriDuration: MediaUriState.Duration = MediaUriState.Duration.Default
    ) {
        // Default sets the whole video. Clip cuts playback to the given length and, only when
        // canPlayNext is true, registers a position callback that calls onNextClicked.
        when (mediaUriDuration) {
            MediaUriState.Duration.Default -> player.setVideoUris(mediaUri)

            is MediaUriState.Duration.Clip -> {
                player.setMediaUriWithClipping(mediaUri, mediaUriDuration.value)
                // For a 30000 ms clip the callback fires at 29500 ms. When canPlayNext is false no
                // callback is set and the clip simply ends.
                canPlayNext
                    .takeIf { it }
                    ?.let {
                        // Switch to the next exercise shortly before the clip ends
                        player.setCallbackByTargetPosition(
                            targetPositionMs = mediaUriDuration.value - 500L
                        ) { viewModel.onNextClicked() }
                    }
            }
        }
    }

    private fun handleTutorialButtonState(tutorialState: TutorialState) {
        binding.skipTutorialButton.updateState(tutorialState)
    }

    private fun handleControlsState(controlViewState: ControlViewState) {
        // The controls view is updated first, then the player follows the state. The three paused
        // states pause it, the three playing states play it, and Init leaves it untouched.
        binding.playerControls.updateViewState(controlViewState)

        when (controlViewState.controlsState) {
            ControlsState.Init -> Unit

            ControlsState.PausedWithStop,
            ControlsState.PausedWithNext,
            ControlsState.PausedRest -> player.pause()

            ControlsState.PlayingWithStop,
            ControlsState.PlayingWithNext,
            ControlsState.PlayingRest -> player.play()
        }
    }

    private fun handleControlsStateVisibility(isControlsVisible: Boolean) {
        binding.playerControls.updateControlsVisibility(isControlsVisible)
    }

    private fun handleRestState(viewState: FitnessWorkoutViewState) {
        // Visible shows the rest screen with its timer. Preload only fills the image and name so
        // they are ready before rest appears. Invisible hides the group and drops the timer. The
        // Animate variants start the matching transition.
        when (val restState = viewState.restState) {
            is RestState.Visible -> {
                binding.readyAndRestGroup.visibility = View.VISIBLE
                binding.restTimerTV.visibility = View.VISIBLE
                binding.exercisePreviewImageView.visibility = View.VISIBLE
                initializeRestData(
                    exerciseImageUrl = restState.exerciseImageUrl,
                    nextExerciseName = restState.nextExerciseName
                )
                binding.restTimerTV.text = restState.seconds.toString()
            }

            is RestState.Preload -> {
                initializeRestData(
                    exerciseImageUrl = restState.exerciseImageUrl,
                    nextExerciseName = restState.nextExerciseName
                )
            }

            is RestState.Invisible -> {
                // INVISIBLE keeps the group's layout space, while GONE removes the timer from
                // layout.
                binding.readyAndRestGroup.visibility = View.INVISIBLE
                binding.restTimerTV.visibility = View.GONE
                initializeRestData(
                    exerciseImageUrl = restState.exerciseImageUrl,
                    nextExerciseName = restState.nextExerciseName
                )
            }

            is RestState.AnimateForwardToRest -> {
                // The animation is started before the preview, name and timer are made visible,
                // with the timer text set from seconds.
                fitnessWorkoutAnimationController.startAnimation(FitnessWorkoutAnimationType.ForwardToRest)
                binding.exercisePreviewImageView.visibility = View.VISIBLE
                binding.nextExerciseNameTV.visibility = View.VISIBLE
                binding.restTimerTV.visibility = View.VISIBLE
                binding.restTimerTV.text = restState.seconds.toString()
            }

            RestState.AnimateForwardFromRest -> {
                fitnessWorkoutAnimationController.startAnimation(FitnessWorkoutAnimationType.ForwardFromRest)
            }

            RestState.AnimateRewindFromRest -> {
                fitnessWorkoutAnimationController.startAnimation(FitnessWorkoutAnimationType.RewindFromRest)
            }

            RestState.NoChanges,
            RestState.StayVisible -> Unit
        }
    }

    /**
     * Without an image URL nothing is changed, so the name keeps its old text even when
     * nextExerciseName is given.
     */
    private fun initializeRestData(exerciseImageUrl: String?, nextExerciseName: String?) {
        if (exerciseImageUrl == null) {
            return
        }
        binding.exercisePreviewImageView.loadUrl(exerciseImageUrl)
        binding.nextExerciseNameTV.text = getString(
            R.string.stretching_workout_up_next_1_arg,
            nextExerciseName
        )
    }

    /**
     * The checkbox mirrors the state, and the player volume is full (1.0) when sound is on and
     * muted (0.0) when off.
     */
    private fun handleSoundState(isSoundEnabled: Boolean) {
        binding.toggleSoundCheckBox.isChecked = isSoundEnabled
        player.setVolume(if (isSoundEnabled) 1.0f else 0.0f)
    }

    private fun handleProgressState(viewState: FitnessWorkoutViewState) {
        binding.progressView.updateProgress(viewState.progressState)
    }

    /**
     * Initial sets both labels, for example total "20:00" and current "00:00" show "00:00" and " /
     * 20:00". Update rewrites only the current time.
     */
    private fun handleTimeProgressState(state: TimeProgressState) {
        when (state) {
            is TimeProgressState.Initial -> {
                binding.workoutTotalDurationTV.text = " / ${state.totalDuration}"
                binding.workoutTimeProgressTV.text = state.currentTime
            }

            is TimeProgressState.Update -> binding.workoutTimeProgressTV.text = state.time

            TimeProgressState.NoChanges,
            TimeProgressState.NotInitialized -> Unit
        }
    }

    private fun handleExerciseProgressState(
        exerciseProgressState: ExerciseProgressState
    ) {
        // Only Hide needs work here, hiding the view at once. Every state, Hide included, is still
        // passed to updateProgress below.
        when (exerciseProgressState) {
            ExerciseProgressState.Hide -> binding.exerciseProgressView.gone()

            ExerciseProgressState.NoChanges,
            ExerciseProgressState.NotInitialized,
            ExerciseProgressState.HideWithAnimation,
            ExerciseProgressState.Pause,
            ExerciseProgressState.Resume,
            is ExerciseProgressState.InitAndShow,
            is ExerciseProgressState.Update -> Unit
        }

        binding.exerciseProgressView.updateProgress(exerciseProgressState)
    }

    private fun finishWorkoutFlow(result: FitnessWorkoutActivityResult) {
        // The listener is removed first so playback changes during teardown no longer reach the
        // view model; the media items are then cleared.
        player.setListener(null)
        player.clearMediaItems()
        // The caller reads the result from this extra under FITNESS_WORKOUT_ACTIVITY_RESULT, with
        // RESULT_OK for both FINISH and RATE.
        val resultIntent = Intent().apply {
            putExtra(FITNESS_WORKOUT_ACTIVITY_RESULT, result)
        }
        requireActivity().apply {
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun showQuitDialog() {
        // The dialog is shown under QUIT_DIALOG_TAG so onViewStateRestored can find it again after
        // recreation and reattach this fragment as its callback.
        FitnessQuitDialog
            .newInstance()
            .apply { setQuitCallback(this) }
            .show(childFragmentManager, QUIT_DIALOG_TAG)
    }

    /**
     * Nullable because the restore path passes the result of a safe cast, which is null when no
     * quit dialog is present.
     */
    private fun setQuitCallback(fragment: FitnessQuitDialog?) {
        fragment?.setCallback(this)
    }

    private fun showAutoSkipDialog() {
        // It uses the same tag-and-callback pattern as the quit dialog, under
        // AUTO_SKIP_DIALOG_TAG.
        FitnessAutoSkipDialog
            .newInstance()
            .apply { setAutoSkipDialogCallback(this) }
            .show(childFragmentManager, AUTO_SKIP_DIALOG_TAG)
    }

    private fun setAutoSkipDialogCallback(dialog: FitnessAutoSkipDialog?) {
        dialog?.setCallBack(this)
    }

    private fun overrideExitRateTransition() {
        val activity = requireActivity()
        // On API 34 and above the close transition is set through overrideActivityTransition;
        // older versions use the deprecated overridePendingTransition with the same animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        } else {
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }
    }

    /**
     * An enter animation of 0 means none, so only the exit-to-bottom animation plays on close.
     */
    private fun overrideFinishTransition() {
        val activity = requireActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                0,
                R.anim.fragment_exit_to_bottom_200
            )
        } else {
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(0, R.anim.fragment_exit_to_bottom_200)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The orientation captured at setup is saved, not the current one, so restore compares
        // against the orientation this view was built in.
        outState.putBoolean(KEY_IS_PORTRAIT_ORIENTATION, checkIsPortraitOrientation())
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // If the saved orientation differs from the current one, the view model is told. The
        // dialog callbacks are then reattached for any dialog that survived recreation.
        savedInstanceState?.let {
            if (it.containsKey(KEY_IS_PORTRAIT_ORIENTATION)) {
                val isPortraitOrientationSaved =
                    it.getBoolean(KEY_IS_PORTRAIT_ORIENTATION)
                handleOrientationChanged(isPortraitOrientationSaved)
            }
            val quitDialog = childFragmentManager.findFragmentByTag(QUIT_DIALOG_TAG)
            setQuitCallback(quitDialog as? FitnessQuitDialog)

            val autoSkipDialog = childFragmentManager.findFragmentByTag(AUTO_SKIP_DIALOG_TAG)
            setAutoSkipDialogCallback(autoSkipDialog as? FitnessAutoSkipDialog)
        }
    }

    private fun toggleScreenOrientation() {
        requireActivity().apply {
            // The controller is told before the orientation is requested. The new orientation is
            // the opposite of the current one: portrait requests user landscape, and landscape
            // requests user portrait.
            fitnessWorkoutUserOrientationController.onUserChangeOrientation()

            requestedOrientation = if (isPortraitOrientation()) {
                ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            }
        }
    }

    private fun resetUserScreenOrientation() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * For example, saved portrait (true) and now landscape (false) differ, so onOrientationChanged
     * is called; equal values do nothing.
     */
    private fun handleOrientationChanged(isPortraitOrientationSaved: Boolean) {
        val isPortraitOrientationNow = requireContext().isPortraitOrientation()
        val isOrientationChanged = isPortraitOrientationSaved != isPortraitOrientationNow
        if (isOrientationChanged) {
            viewModel.onOrientationChanged()
        }
    }

    private fun checkIsPortraitOrientation() =
        isPortraitOrientationWhenFragmentCreated
            ?: (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // Back acts like the close button: the workout pauses and the quit dialog is requested.
        viewModel.pauseWorkoutAndShowQuit()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses and continues with the fragment's pause and resume through the view
        // model, not by calling the player directly.
        viewModel.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        viewModel.continuePlay()
    }

    //region Quit Dialog

    override fun onContinueClick() {
        viewModel.resumeWorkout()
    }

    override fun onCloseClick() {
        // The view model is notified before the activity finishes with FINISH, and then the
        // slide-down exit transition is set.
        viewModel.onClosed()
        finishWorkoutFlow(FINISH)
        overrideFinishTransition()
    }

    //endregion

    //region Auto Skip Dialog

    override fun onSkipThisTutorialClick() {
        viewModel.onSkipThisTutorial()
    }

    override fun onDisableAllTutorialsClick() {
        viewModel.disableAllTutorial()
    }

    override fun onDismissed() {
        // Dismissing the auto-skip dialog resumes the workout, as Continue does in the quit
        // dialog.
        viewModel.resumeWorkout()
    }

    //endregion

    override fun onBindingCleanedUp(binding: FragmentFitnessWorkoutBinding) {
        super.onBindingCleanedUp(binding)
        // Both controllers were given views from this binding, so they are released together with
        // it.
        fitnessWorkoutViewAnimationController.release()
        fitnessWorkoutAnimationController.release()
    }

    private fun subscribeInsets(): Job = with(binding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The top guideline starts at the status bar height and the bottom guideline ends at
            // the navigation bar height. Either guideline may be absent from the binding, hence
            // the safe calls.
            insetsSubscriber.insets
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { insets ->
                    fitnessWorkoutTopGuideline?.setGuidelineBegin(insets.statusBar.height)
                    fitnessWorkoutBottomGuideline?.setGuidelineEnd(insets.navigationBar.height)
                }
        }
    }

    /**
     * These keys name the result extra, the two dialog tags and the saved orientation entry.
     */
    private companion object {
        const val FITNESS_WORKOUT_ACTIVITY_RESULT = "Fitness_Workout_Activity_Result"
        const val QUIT_DIALOG_TAG = "FitnessQuitDialog"
        const val AUTO_SKIP_DIALOG_TAG = "FitnessAutoSkipDialog"
        const val KEY_IS_PORTRAIT_ORIENTATION = "KEY_IS_PORTRAIT_ORIENTATION"
    }
}

private const val KEY_IS_PORTRAIT_ORIENTATION = "KEY_IS_PORTRAIT_ORIENTATION"
