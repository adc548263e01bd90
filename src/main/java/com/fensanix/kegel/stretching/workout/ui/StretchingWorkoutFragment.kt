/*
 * Runs the stretching workout screen. It draws the view model's view-state stream onto the
 * binding, the video player and the animation controllers. It sends taps, player playback states,
 * animation starts and ends, dialog choices and pause or resume back to the view model. setupView
 * attaches the player, the listeners and the animation controller to the binding. setupObservers
 * then collects the view state, the event flow and the orientation-reset flow, but only while the
 * view is at least STARTED. The orientation seen at setup is saved with the instance state, so
 * after recreation the view model can be told the device rotated.
 */
package com.fensanix.kegel.stretching.workout.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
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
import com.fensanix.kegel.databinding.FragmentStretchingWorkoutBinding
import com.fensanix.kegel.extensions.gone
import com.fensanix.kegel.extensions.isPortraitOrientation
import com.fensanix.kegel.extensions.loadUrl
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.feature.stretching.debug.StretchingWorkoutDebugInitializerImpl
import com.fensanix.kegel.stretching.common.ui.BaseStretchingScopeFragment
import com.fensanix.kegel.stretching.quit.StretchingQuitDialog
import com.fensanix.kegel.stretching.quit.StretchingQuitDialogCallback
import com.fensanix.kegel.stretching.skip.StretchingAutoSkipDialog
import com.fensanix.kegel.stretching.skip.StretchingAutoSkipDialogCallback
import com.fensanix.kegel.stretching.workout.presentation.StretchingWorkoutViewModel
import com.fensanix.kegel.stretching.workout.presentation.model.ControlViewState
import com.fensanix.kegel.stretching.workout.presentation.model.ControlsState
import com.fensanix.kegel.stretching.workout.presentation.model.CountDownState
import com.fensanix.kegel.stretching.workout.presentation.model.ExerciseNameState
import com.fensanix.kegel.stretching.workout.presentation.model.ExerciseProgressState
import com.fensanix.kegel.stretching.workout.presentation.model.MediaUriState
import com.fensanix.kegel.stretching.workout.presentation.model.RestState
import com.fensanix.kegel.stretching.workout.presentation.model.StretchingWorkoutViewState
import com.fensanix.kegel.stretching.workout.presentation.model.TimeProgressState
import com.fensanix.kegel.stretching.workout.presentation.model.TutorialState
import com.fensanix.kegel.stretching.workout.ui.controller.StretchingWorkoutAnimationController
import com.fensanix.kegel.stretching.workout.ui.controller.StretchingWorkoutUserOrientationController
import com.fensanix.kegel.stretching.workout.ui.controller.StretchingWorkoutViewAnimationController
import com.fensanix.kegel.stretching.workout.ui.controller.listeners.StretchingWorkoutAnimationControllerListener
import com.fensanix.kegel.stretching.workout.ui.controller.model.StretchingWorkoutAnimationType
import com.fensanix.kegel.stretching.workout.ui.model.StretchingWorkoutActivityResult
import com.fensanix.kegel.stretching.workout.ui.view.PlayerControlsListener
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements both dialog callback interfaces so the quit and auto-skip dialogs can report the
 * user's choice back. The same instance is set on them when they are shown and again after state
 * restoration.
 */
class StretchingWorkoutFragment :
    BaseStretchingScopeFragment<FragmentStretchingWorkoutBinding>(FragmentStretchingWorkoutBinding::class.java),
    StretchingQuitDialogCallback,
    StretchingAutoSkipDialogCallback {

    /**
     * Null until setupView runs. onSaveInstanceState then falls back to the current configuration,
     * so the saved key is written in every case.
     */
    private var isPortraitOrientationWhenFragmentCreated: Boolean? = null
    private val viewModel: StretchingWorkoutViewModel by viewModel()
    private val player: VideoPlayer by inject()
    private val stretchingWorkoutUserOrientationController: StretchingWorkoutUserOrientationController by inject()
    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None
    private val insetsSubscriber: InsetsSubscriber by inject()
    private val stretchingWorkoutViewAnimationController: StretchingWorkoutViewAnimationController by inject()
    /**
     * Resolved lazily with the fragment's context as a parameter, so it must not be touched before
     * the fragment is attached, or requireContext throws.
     */
    private val stretchingWorkoutAnimationController: StretchingWorkoutAnimationController by inject {
        parametersOf(requireContext())
    }
    /**
     * Bridges the animation controller to the view model. Every start reports the same call, while
     * each end type maps to its own view model method, so the workout state moves on only after
     * the matching transition finishes.
     */
    private val animationEndListener = object : StretchingWorkoutAnimationControllerListener {
        override fun onAnimationStarted(type: StretchingWorkoutAnimationType) {
            viewModel.onTransitionAnimationStarted()
        }

        override fun onAnimationEnded(type: StretchingWorkoutAnimationType) {
            when (type) {
                StretchingWorkoutAnimationType.ForwardFromCountDown -> viewModel.onForwardAnimationFromCountdownEnded()
                StretchingWorkoutAnimationType.ForwardToRest -> viewModel.onForwardAnimationToRestEnded()
                StretchingWorkoutAnimationType.ForwardFromRest -> viewModel.onForwardAnimationFromRestEnded()
                StretchingWorkoutAnimationType.RewindFromRest -> viewModel.onRewindAnimationFromRestEnded()
            }
        }
    }

    override fun setupView() {
        super.setupView()
        subscribeInsets()

        // The orientation seen at setup, compared after recreation in handleOrientationChanged
        // through the value saved in onSaveInstanceState.
        isPortraitOrientationWhenFragmentCreated =
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        initPlayer()
        addPlayerListener()
        bindButtons()
        setupWorkoutProgressView()
        // The controller is bound to this view's binding and listener here, before any rest or
        // countdown state can ask it for an animation.
        stretchingWorkoutAnimationController.init(binding, animationEndListener)

        // The debug initializer gets the root view and a lambda that skips the stretching through
        // the view model.
        StretchingWorkoutDebugInitializerImpl().initialize(binding.root) {
            viewModel.onSkipStretchingClicked()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        with(viewModel) {
            with(viewLifecycleOwner) {
                // Each emission runs every handler in this fixed order. Name, media, rest, time
                // and countdown sub-states have NoChanges or similar cases that turn into no-ops.
                // Tutorial button, controls, visibility, progress, exercise progress and sound are
                // applied again every time.
                lifecycleScope.launch {
                    viewState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                        .collect { viewState ->
                            handleExerciseName(viewState.exerciseNameState, viewState.isTutorial)
                            viewState.handleMediaUriState()
                            handleTutorialButtonState(viewState.tutorialButtonState)
                            handleControlsState(viewState.controlViewState)
                            handleControlsStateVisibility(viewState.isControlsVisible)
                            viewState.restState.handleRestState()
                            handleProgressState(viewState)
                            viewState.timeProgressState.handleTimeProgressState()
                            handleExerciseProgressState(viewState.exerciseProgressState)
                            handleSoundState(viewState.isSoundEnabled)
                            viewState.handleCountDownState()
                        }
                }
            }
            with(viewLifecycleOwner) {
                lifecycleScope.launch {
                    // Events are collected under the same STARTED limit, so an event sent while
                    // the view is stopped is handled only once collection resumes.
                    event.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                        .collect { event ->
                            when (event) {
                                StretchingWorkoutViewModel.Event.GoBack -> {
                                    finishWorkoutFlow(StretchingWorkoutActivityResult.FINISH)
                                }

                                StretchingWorkoutViewModel.Event.ShowRate -> {
                                    // The transition override comes right after finish, which is
                                    // where overridePendingTransition takes effect on older
                                    // Android versions.
                                    finishWorkoutFlow(StretchingWorkoutActivityResult.RATE)
                                    overrideExitRateTransition()
                                }

                                StretchingWorkoutViewModel.Event.ShowQuitPop -> {
                                    showQuitDialog()
                                }

                                StretchingWorkoutViewModel.Event.ShowAutoSkip -> {
                                    showAutoSkipDialog()
                                }
                            }
                        }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // When the orientation controller emits a reset, any orientation forced by the
                // rotate button is cleared.
                stretchingWorkoutUserOrientationController.resetUserOrientationEvent
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        resetUserScreenOrientation()
                    }
            }
        }
    }

    /**
     * The player listener is removed and the media cleared first, so no more playback states reach
     * the view model while the activity finishes. The result enum always goes under RESULT_KEY
     * with RESULT_OK, whichever value it is.
     */
    private fun finishWorkoutFlow(result: StretchingWorkoutActivityResult) {
        with(player) {
            setListener(null)
            clearMediaItems()
        }
        with(requireActivity()) {
            val intent = Intent()
            intent.putExtra(RESULT_KEY, result)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * From API 34 the close transition is set through overrideActivityTransition; older versions
     * use the deprecated overridePendingTransition, hence the suppression.
     */
    @Suppress("Deprecation")
    private fun overrideExitRateTransition() {
        val activity = requireActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        } else {
            activity.overridePendingTransition(
                R.anim.enter_from_right,

                R.anim.exit_to_left
            )
        }
    }

    /**
     * Only Update reaches the animation controller; Initial and NoChanges leave both title views
     * untouched.
     */
    private fun handleExerciseName(exerciseNameState: ExerciseNameState, isTutorial: Boolean) {
        when (exerciseNameState) {
            is ExerciseNameState.Update -> updateTitle(exerciseNameState.text, isTutorial)
            ExerciseNameState.Initial -> Unit

            ExerciseNameState.NoChanges -> Unit
        }
    }

    private fun updateTitle(text: String, isTutorial: Boolean) {
        stretchingWorkoutViewAnimationController.updateTitle(
            binding.exerciseTitleTV,
            binding.tutorialStatusTV,
            text,
            isTutorial
        )
    }

    /**
     * canPlayNext comes from the controls state of the same emission. Init only loads the URIs,
     * while Update may also register a position callback.
     */
    private fun StretchingWorkoutViewState.handleMediaUriState() {
        val canPlayNext = controlViewState.controlsState.canPlayNext
        when (val uriState = mediaUriState) {
            is MediaUriState.Init -> player.setVideoUris(uriState.uri)
            is MediaUriState.Update -> {
                player.setVideoUris(uriState.uri)
                // Auto-advance is armed only for the last exercise of a stage when the controls
                // allow moving next. For a duration of 30000 the callback fires at 29500 and calls
                // onNextClicked.
                if (uriState.isLastExerciseOnStage && canPlayNext) {
                    // Move on to the next exercise half a second before the video ends
                    player.setCallbackByTargetPosition(uriState.duration - 500) {
                        viewModel.onNextClicked()
                    }
                }
            }
            MediaUriState.NoChanges -> Unit
            MediaUriState.NotInitialized -> Unit
        }
    }

    /**
     * The orientation captured at setup wins over the current one. This lets the saved value show
     * what the screen looked like before a rotation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        with(resources) {
            outState.putBoolean(
                KEY_IS_PORTRAIT_ORIENTATION,
                isPortraitOrientationWhenFragmentCreated
                    ?: (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            )
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * savedInstanceState is null on first creation, so nothing here runs then. On recreation the
     * saved orientation is checked, the view model restores its view state, and this fragment is
     * set again as callback on any quit or auto-skip dialog the child fragment manager restored
     * under its tag.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        with(savedInstanceState) {
            if (this != null) {
                if (containsKey(KEY_IS_PORTRAIT_ORIENTATION)) {
                    handleOrientationChanged(getBoolean(KEY_IS_PORTRAIT_ORIENTATION))
                }
                viewModel.restoreViewState()
                when (val stretchingQuit =
                    childFragmentManager.findFragmentByTag(STRETCHING_QUIT_POP_TAG)) {
                    is StretchingQuitDialog -> {
                        stretchingQuit.setCallback(this@StretchingWorkoutFragment)
                    }

                    else -> Unit
                }
                when (val stretchingAutoSkip =
                    childFragmentManager.findFragmentByTag(STRETCHING_AUTO_SKIP_POP_TAG)) {
                    is StretchingAutoSkipDialog -> {
                        stretchingAutoSkip.setCallBack(this@StretchingWorkoutFragment)
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * The tag must match the one searched for in onViewStateRestored, or a restored dialog would
     * keep no callback.
     */
    private fun showQuitDialog() {
        val quitDialog = StretchingQuitDialog.newInstance()
        quitDialog.setCallback(this)

        quitDialog.show(childFragmentManager, STRETCHING_QUIT_POP_TAG)
    }

    private fun showAutoSkipDialog() {
        val autoSkipDialog = StretchingAutoSkipDialog.newInstance()
        autoSkipDialog.setCallBack(this)
        autoSkipDialog.show(childFragmentManager, STRETCHING_AUTO_SKIP_POP_TAG)
    }

    /**
     * Visible shows the whole rest layout and sets the title to the rest text. Preload only loads
     * the next exercise's image and name ahead of time. Invisible hides the group but keeps its
     * layout space, while the timer is removed. The Animate cases start controller animations
     * whose ends come back through animationEndListener.
     */
    private fun RestState.handleRestState() {
        with(binding) {
            when (this@handleRestState) {
                is RestState.Visible -> {
                    readyAndRestGroup.isVisible = true
                    restTimerTV.isVisible = true
                    exercisePreviewImageView.isVisible = true
                    initializeRestData(exerciseImageUrl, nextExerciseName)
                    restTimerTV.text = seconds.toString()
                    exerciseTitleTV.text = getString(R.string.rest)
                }

                is RestState.Preload -> {
                    initializeRestData(exerciseImageUrl, nextExerciseName)
                }

                is RestState.Invisible -> {
                    readyAndRestGroup.isInvisible = true
                    restTimerTV.isVisible = false
                    initializeRestData(exerciseImageUrl, nextExerciseName)
                }

                is RestState.AnimateForwardToRest -> {
                    // The views the rest screen needs are made visible just after the animation
                    // starts, with the timer showing the rest seconds.
                    stretchingWorkoutAnimationController.startAnimation(StretchingWorkoutAnimationType.ForwardToRest)
                    exercisePreviewImageView.isVisible = true
                    nextExerciseNameTV.isVisible = true
                    restTimerTV.isVisible = true
                    restTimerTV.text = seconds.toString()
                }

                RestState.AnimateForwardFromRest -> {
                    stretchingWorkoutAnimationController.startAnimation(StretchingWorkoutAnimationType.ForwardFromRest)
                }

                RestState.AnimateRewindFromRest -> {
                    stretchingWorkoutAnimationController.startAnimation(StretchingWorkoutAnimationType.RewindFromRest)
                }

                RestState.NoChanges -> Unit

                RestState.StayVisibleFromPrev -> Unit
            }
        }
    }

    /**
     * With a null image URL neither the preview nor the "up next" label changes, so the views keep
     * whatever the last call set.
     */
    private fun FragmentStretchingWorkoutBinding.initializeRestData(
        exerciseImageUrl: String?,
        nextExerciseName: String?
    ) {
        if (exerciseImageUrl != null) {
            exercisePreviewImageView.loadUrl(exerciseImageUrl)
            nextExerciseNameTV.text =
                getString(R.string.stretching_workout_up_next_1_arg, nextExerciseName)
        }
    }

    private fun handleProgressState(viewState: StretchingWorkoutViewState) {
        binding.progressView.updateProgress(viewState.progressState)
    }

    /**
     * Initial writes both the total and the current time; Update only rewrites the current time. A
     * totalDuration of "10:00" shows as " / 10:00" next to the running time.
     */
    private fun TimeProgressState.handleTimeProgressState() {
        with(binding) {
            when (this@handleTimeProgressState) {
                is TimeProgressState.Initial -> {
                    workoutTotalDurationTV.text = "$SEPARATOR$totalDuration"
                    workoutTimeProgressTV.text = currentTime
                }

                is TimeProgressState.Update -> {
                    workoutTimeProgressTV.text = time
                }

                TimeProgressState.NoChanges -> Unit

                TimeProgressState.NotInitialized -> Unit
            }
        }
    }

    /**
     * The controls view gets the full state first. The video then follows the controls: both
     * paused states and both rest states pause it, both playing states play it, and Init leaves
     * the player alone.
     */
    private fun handleControlsState(controlViewState: ControlViewState) {
        binding.playerControls.updateViewState(controlViewState)

        when (controlViewState.controlsState) {
            ControlsState.Init -> Unit

            ControlsState.PausedWithStop,
            ControlsState.PausedWithNext,
            ControlsState.PlayingRest,
            ControlsState.PausedRest -> {
                player.pause()
            }

            ControlsState.PlayingWithStop,
            ControlsState.PlayingWithNext -> {
                player.play()
            }
        }
    }

    private fun handleControlsStateVisibility(isControlsVisible: Boolean) {
        binding.playerControls.updateControlsVisibility(isControlsVisible)
    }

    /**
     * For Hide the view is collapsed before updateProgress also receives the state.
     * HideWithAnimation and every other case are left entirely to the view's updateProgress.
     */
    private fun handleExerciseProgressState(exerciseProgressState: ExerciseProgressState) {
        with(binding) {
            when (exerciseProgressState) {
                ExerciseProgressState.Hide -> exerciseProgressView.gone()

                is ExerciseProgressState.Update,
                is ExerciseProgressState.Init,
                ExerciseProgressState.Pause,
                ExerciseProgressState.Resume,
                ExerciseProgressState.NoChanges,
                ExerciseProgressState.NotInitialized,
                ExerciseProgressState.HideWithAnimation -> Unit
            }
            exerciseProgressView.updateProgress(exerciseProgressState)
        }
    }

    /**
     * Setting isChecked calls the listener from bindButtons only when the value really changes, so
     * applying the same state again does not call toggleSound. Volume 0f mutes the video without
     * pausing it.
     */
    private fun handleSoundState(isSoundEnabled: Boolean) {
        binding.run {
            toggleSoundCheckBox.isChecked = isSoundEnabled
            player.setVolume(if (isSoundEnabled) 1f else 0f)
        }
    }

    /**
     * Visible shows the first exercise's preview and name with a "get ready" title and disables
     * the sound toggle during the countdown. Invisible starts the ForwardFromCountDown animation,
     * whose end calls onForwardAnimationFromCountdownEnded.
     */
    private fun StretchingWorkoutViewState.handleCountDownState() {
        with(binding) {
            with(countDownState) {
                when (this@with) {
                    is CountDownState.Visible -> {
                        exerciseTitleTV.setText(R.string.get_ready)
                        readyAndRestGroup.isVisible = true
                        countdownTimerTV.isVisible = true
                        toggleSoundCheckBox.isEnabled = false
                        exercisePreviewImageView.loadUrl(firstExerciseImageUrl)
                        countdownTimerTV.text = seconds.toString()
                        nextExerciseNameTV.text = getString(
                            R.string.stretching_workout_up_next_1_arg,
                            firstExerciseName
                        )
                    }

                    CountDownState.Invisible -> {
                        stretchingWorkoutAnimationController.startAnimation(StretchingWorkoutAnimationType.ForwardFromCountDown)
                    }

                    CountDownState.NoChanges -> Unit

                    CountDownState.NotInitialized -> Unit
                }
            }
        }
    }

    private fun handleTutorialButtonState(tutorialState: TutorialState) {
        binding.skipTutorialButton.updateState(tutorialState)
    }

    /**
     * The player is attached to playerView with default init params; a tap on the video asks the
     * view model to show the control buttons.
     */
    private fun initPlayer() {
        with(binding) {
            player.initPlayerIfNeededAndAttachToView(
                playerView,
                PlayerInitParams()
            )
            playerView.onClick {
                viewModel.showControlButtons()
            }
        }
    }

    /**
     * Every playback state change is passed to the view model until finishWorkoutFlow clears this
     * listener.
     */
    private fun addPlayerListener() {
        player.setListener(
            object : VideoListener {
                override fun onVideoStateChanged(playbackState: VideoPlaybackState) {
                    viewModel.handlePlaybackState(playbackState)
                }
            }
        )
    }

    /**
     * The close button and the system back press share pauseWorkoutAndShowQuit, so neither leaves
     * the screen directly.
     */
    private fun bindButtons() {
        with(binding) {
            closeButton.onClick {
                viewModel.pauseWorkoutAndShowQuit()
            }
            skipTutorialButton.setDebounceClick {
                viewModel.toggleTutorial()
            }

            playerControls.setPlayerControlsListener(
                object : PlayerControlsListener {
                    override fun onPreviousClicked() {
                        // Previous sends the player's current playback position along with the
                        // click.
                        viewModel.onPreviousClicked(player.getPlaybackPosition())
                    }

                    override fun onPlayPauseClicked() {
                        viewModel.onPlayPauseClicked()
                    }

                    override fun onNextClicked() {
                        viewModel.onNextClicked()
                    }
                }
            )
            toggleSoundCheckBox.setOnCheckedChangeListener { _, isSoundEnabled ->
                viewModel.toggleSound(isSoundEnabled)
            }
            rotateButton.onClick {
                toggleScreenOrientation()
            }
        }
    }

    /**
     * Back is routed into the same pause-and-quit path as the close button instead of popping the
     * screen.
     */
    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        viewModel.pauseWorkoutAndShowQuit()
    }

    /**
     * When the overall progress view reports completion, the view model is asked to finish the
     * workout.
     */
    private fun setupWorkoutProgressView() {
        binding.progressView.setOnCompleteListener {
            viewModel.finishWorkout()
        }
    }

    /**
     * Leaving the foreground pauses through the view model, and onResume continues, so playback
     * state stays owned by the view model.
     */
    override fun onPause() {
        super.onPause()
        viewModel.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        viewModel.continuePlay()
    }

    /**
     * Continue and dismissing the quit dialog both resume the workout.
     */
    override fun onContinueClick() {
        viewModel.resumeWorkout()
    }

    /**
     * The view model is told first, then the activity finishes with FINISH, and the exit
     * slide-down is set after finish.
     */
    override fun onCloseClick() {
        viewModel.onClosed()
        finishWorkoutFlow(StretchingWorkoutActivityResult.FINISH)
        overrideFinishTransition()
    }

    override fun onSkipThisTutorialClick() {
        viewModel.onSkipThisTutorial()
    }

    override fun onDisableAllTutorialsClick() {
        viewModel.disableAllTutorial()
    }

    override fun onDismissed() {
        viewModel.resumeWorkout()
    }

    /**
     * Both controllers are released together with the binding, which mirrors their set-up against
     * that binding.
     */
    override fun onBindingCleanedUp(binding: FragmentStretchingWorkoutBinding) {
        super.onBindingCleanedUp(binding)
        stretchingWorkoutViewAnimationController.release()
        stretchingWorkoutAnimationController.release()
    }

    /**
     * An enter animation of 0 means none; only the closing screen slides to the bottom.
     */
    @Suppress("Deprecation")
    private fun overrideFinishTransition() {
        val activity = requireActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                0,
                R.anim.fragment_exit_to_bottom_200
            )
        } else {
            activity.overridePendingTransition(
                0,
                R.anim.fragment_exit_to_bottom_200
            )
        }
    }

    /**
     * The controller is told of the user's rotation before the request changes. The new
     * orientation is the opposite of the current one: portrait asks for USER_LANDSCAPE, anything
     * else asks for USER_PORTRAIT.
     */
    private fun toggleScreenOrientation() {
        val requireActivity = requireActivity()
        stretchingWorkoutUserOrientationController.onUserChangeOrientation()
        requireActivity.requestedOrientation =
            if (requireActivity.isPortraitOrientation()) {
                ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            }
    }

    /**
     * UNSPECIFIED hands the orientation choice back to the system.
     */
    private fun resetUserScreenOrientation() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * With a saved true (portrait) and a context that is now landscape, the values differ and
     * onOrientationChanged is called. Equal values call nothing.
     */
    private fun handleOrientationChanged(isPortraitOrientationSaved: Boolean) {
        if (isPortraitOrientationSaved != requireContext().isPortraitOrientation()) {
            viewModel.onOrientationChanged()
        }
    }

    /**
     * The top guideline gets the status bar height and the bottom one the navigation bar height
     * each time insets emit while STARTED. The guidelines are nullable binding fields, so a layout
     * without them just skips the update.
     */
    private fun subscribeInsets() = with(binding) {
        val insetsFlow = insetsSubscriber.insets
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            insetsFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { currentInsets ->
                    stretchingWorkoutTopGuideline?.setGuidelineBegin(currentInsets.statusBar.height)
                    stretchingWorkoutBottomGuideline?.setGuidelineEnd(currentInsets.navigationBar.height)
                }
        }
    }

    companion object {
        /**
         * The same tags are used to show the dialogs and to find them again after recreation.
         */
        private const val STRETCHING_QUIT_POP_TAG = "StretchingQuitDialog"
        private const val STRETCHING_AUTO_SKIP_POP_TAG = "StretchingAutoSkipDialog"
        private const val KEY_IS_PORTRAIT_ORIENTATION = "KEY_IS_PORTRAIT_ORIENTATION"
        private const val SEPARATOR = " / "

        /**
         * Extra name under which finishWorkoutFlow puts the result enum for the calling activity.
         */
        private const val RESULT_KEY = "Stretching_Workout_Activity_Result"
    }
}

private const val KEY_IS_PORTRAIT_ORIENTATION = "KEY_IS_PORTRAIT_ORIENTATION"
