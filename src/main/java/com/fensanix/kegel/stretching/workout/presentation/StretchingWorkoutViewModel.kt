package com.fensanix.kegel.stretching.workout.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.video.VideoPlaybackState
import com.fensanix.kegel.common.sdk.orientation.OrientationManager
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.stretching.workout.analytics.StretchingWorkoutAnalyticsSender
import com.fensanix.kegel.stretching.workout.domain.usecase.CompleteStretchingWorkoutUseCase
import com.fensanix.kegel.stretching.workout.domain.usecase.StretchingWorkoutDataUseCase
import com.fensanix.kegel.stretching.workout.presentation.mapper.StretchingTimeMapper
import com.fensanix.kegel.stretching.workout.presentation.mapper.mapToExerciseUiDataList
import com.fensanix.kegel.stretching.workout.presentation.model.ControlsState
import com.fensanix.kegel.stretching.workout.presentation.model.CountDownState
import com.fensanix.kegel.stretching.workout.presentation.model.ExerciseNameState
import com.fensanix.kegel.stretching.workout.presentation.model.ExerciseProgressState
import com.fensanix.kegel.stretching.workout.presentation.model.MediaUriState
import com.fensanix.kegel.stretching.workout.presentation.model.ProgressState
import com.fensanix.kegel.stretching.workout.presentation.model.RestState
import com.fensanix.kegel.stretching.workout.presentation.model.StretchingWorkoutUiData
import com.fensanix.kegel.stretching.workout.presentation.model.StretchingWorkoutViewState
import com.fensanix.kegel.stretching.workout.presentation.model.TimeProgressState
import com.fensanix.kegel.stretching.workout.presentation.model.TutorialState
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.AutoSkipState
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.ControlsVisibilityState
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingAutoSkipTutorialViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutControlsVisibilityViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutDurationProgressViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutExerciseProgressViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutProgressViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutReadyAndRestTimerViewModel
import com.fensanix.kegel.stretching.workout.presentation.viewmodel.StretchingWorkoutSoundViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * A Long literal, so it mixes with other Long times without conversion.
 */
private const val DEFAULT_BACK_VIDEO_TIME = 3000L

/**
 * ViewModel responsible for managing the stretching workout logic, including playback control,
 * progress tracking, tutorial handling, and user interaction events.
 *
 * ### Architecture Overview
 * The ViewModel delegates specific concerns to dedicated child ViewModels:
 * - [StretchingWorkoutReadyAndRestTimerViewModel] — Handles ready countdown and rest period timers
 * - [StretchingWorkoutProgressViewModel] — Calculates and builds progress states for workout stages
 * - [StretchingWorkoutDurationProgressViewModel] — Tracks total workout duration and playback time
 * - [StretchingAutoSkipTutorialViewModel] — Manages auto-skip tutorial logic and user preferences
 * - [StretchingWorkoutSoundViewModel] — Controls workout audio playback settings
 * - [StretchingWorkoutExerciseProgressViewModel] — Manages individual exercise progress timers
 * - [StretchingWorkoutControlsVisibilityViewModel] — Manages visibility of playback controls
 *
 * ### State Management
 * The ViewModel maintains a comprehensive [StretchingWorkoutViewState] that includes:
 * - Playback state ([ControlsState]) — Current playback/pause/rest status
 * - Tutorial state ([TutorialState]) — Current tutorial information and display state
 * - Progress tracking ([ProgressState], [ExerciseProgressState]) — Overall and per-exercise progress
 * - Media information ([MediaUriState]) — Current video/audio resources
 * - Audio settings — Sound enable/disable state
 * - Auto-skip configuration — User preference for automatic tutorial skipping
 *
 * ### Workout Flow
 * A typical workout consists of:
 * 1. "Ready" timer (3 seconds) — Preparation time with countdown
 * 2. Tutorial section — Explanations of the stretching routine
 * 3. Exercise sessions — Main stretching exercises with progress tracking
 * 4. Rest periods — Recovery time between exercise groups
 * 5. Completion — The workout is marked as complete and the final progress is shown
 * 6. Rating event
 *
 * ### Key Features
 * - Playback control (play, pause, previous, next, sound toggle)
 * - Tutorial management with auto-skip support
 * - Multi-timer coordination (ready countdown, rest, exercise progress)
 * - Quit confirmation flow (pause + pop-up before leaving)
 * - Workout completion with rating event
 * - Video playback state synchronization
 * - Time tracking and progress calculation
 * - Analytics event sending
 *
 * ### Thread Safety
 * The ViewModel uses [StateFlow] for state management, ensuring atomic state updates through
 * [MutableStateFlow.compareAndSet]. Timer events are collected from child ViewModels on the
 * ViewModel's coroutine scope.
 *
 * @property stretchingWorkoutDataUseCase Provides the workout plan data with stage information
 * @property readyAndRestTimerViewModel Manages pre-workout ready countdown and rest period timers
 * @property progressViewModel Calculates progress states for overall workout and individual exercises
 * @property stretchingWorkoutDurationProgressViewModel Tracks total workout duration and playback time
 * @property exerciseProgressViewModel Computes per-exercise progress based on video playback
 * @property dispatcherProvider Provides coroutine dispatchers for background work
 * @property stretchingTimeMapper Formats time values for UI display
 * @property stretchingWorkoutSoundViewModel Manages workout audio playback settings
 * @property completeStretchingWorkoutUseCase Marks the workout as complete in the system
 * @property stretchingWorkoutAnalyticsSender Sends analytics events (skip, show tutorial, quit)
 * @property stretchingAutoSkipTutorialViewModel Manages auto-skip tutorial settings
 * @property stretchingWorkoutControlsVisibilityViewModel Manages control button visibility
 * @property orientationManager Provides the current device orientation
 */
class StretchingWorkoutViewModel(
    private val stretchingWorkoutDataUseCase: StretchingWorkoutDataUseCase,
    private val readyAndRestTimerViewModel: StretchingWorkoutReadyAndRestTimerViewModel,
    private val progressViewModel: StretchingWorkoutProgressViewModel,
    private val stretchingWorkoutDurationProgressViewModel: StretchingWorkoutDurationProgressViewModel,
    private val exerciseProgressViewModel: StretchingWorkoutExerciseProgressViewModel,
    private val dispatcherProvider: DispatcherProvider,
    private val stretchingTimeMapper: StretchingTimeMapper,
    private val stretchingWorkoutSoundViewModel: StretchingWorkoutSoundViewModel,
    private val completeStretchingWorkoutUseCase: CompleteStretchingWorkoutUseCase,
    private val stretchingWorkoutAnalyticsSender: StretchingWorkoutAnalyticsSender,
    private val stretchingAutoSkipTutorialViewModel: StretchingAutoSkipTutorialViewModel,
    private val stretchingWorkoutControlsVisibilityViewModel: StretchingWorkoutControlsVisibilityViewModel,
    private val orientationManager: OrientationManager
) : BaseViewModel() {

    // -------------------------------------------
    // State
    // -------------------------------------------

    val _viewState = MutableStateFlow(StretchingWorkoutViewState.init())
    /**
     * MutableStateFlow.update retries its lambda until compareAndSet succeeds, so lambdas passed
     * to update may run more than once.
     */
    val viewState: StateFlow<StretchingWorkoutViewState> = _viewState.asStateFlow()

    /**
     * Created with the default capacity, which is a rendezvous channel. send suspends until the
     * Activity collects, and receiveAsFlow delivers each event to one collector only.
     */
    val _event = Channel<Event>()
    val event: Flow<Event> = _event.receiveAsFlow()

    /**
     * A list of all data items (exercises and tutorials) for the current workout program.
     * Loaded from [StretchingWorkoutDataUseCase] during initialization.
     */
    private val exerciseUiDataList = mutableListOf<StretchingWorkoutUiData>()

    // -------------------------------------------
    // Computed properties
    // -------------------------------------------

    /** Whether the workout is currently in a rest period between exercise groups. */
    private val isRest: Boolean
        get() = _viewState.value.restState is RestState.Visible

    /** The index of the current media item being played (0-based). */
    private val viewStateCurrentMediaIndex: Int
        get() = _viewState.value.currentMediaIndex

    /** Whether the currently playing item is an exercise (as opposed to a tutorial). */
    private val isExercise: Boolean
        get() = exerciseUiDataList[viewStateCurrentMediaIndex] is StretchingWorkoutUiData.Exercise

    /**
     * Whether playing state can be changed.
     * False if the auto-skip pop-up is waiting for user approval or the quit pop-up is visible.
     */
    private val canChangePlayingState: Boolean
        get() = _viewState.value.autoSkipTutorial != AutoSkipState.NeedApproval
                && _viewState.value.isQuitPopupVisible.not()

    init {
        // Runs first so the shared timer has its scope before loadCurrentProgram starts the ready
        // countdown.
        initReadyAndRestTimer()

        initAutoSkipTutorialViewModel()

        collectAutoSkipTutorialData()

        loadCurrentProgram()

        collectReadyAndRestTimerEvents()

        collectTimeTracker()

        initSoundAndSubscribe()

        collectControlsVisibilityState()
    }

    fun handlePlaybackState(playbackState: VideoPlaybackState) {
        if (playbackState == VideoPlaybackState.STATE_ENDED) {
            val workoutUiData = getWorkoutUiData()
            val currentExerciseIndex = workoutUiData.exerciseIndex
            val nextExerciseIndex = with(StretchingWorkoutUiData) {
                exerciseUiDataList.nextExerciseStageIndex(workoutUiData)
            }

            // Moves on within the same exercise only when the current item is not the last one and
            // nextExerciseStageIndex returns the current exerciseIndex. When the next item belongs
            // to another exercise and this is not the last item, this method does nothing.
            val isNotLastWorkout = viewStateCurrentMediaIndex < exerciseUiDataList.size - 1
            val isInTheSameExercise = currentExerciseIndex == nextExerciseIndex
            if (isNotLastWorkout && isInTheSameExercise) {
                onVideoEnded()
                return
            }

            // >= also covers a list of a single item, where index 0 is already the last one.
            if (viewStateCurrentMediaIndex >= exerciseUiDataList.size - 1) {
                completeWorkout()
            }
        }
    }

    /**
     * Marks the workout as complete and emits the final UI state.
     *
     * Called when the last media item finishes playing or stretching is skipped. Invokes the use
     * case to mark completion in the system and transitions the progress to an "all complete" state.
     */
    private fun completeWorkout() {
        // The final progress below is shown without waiting for the use case to finish.
        viewModelScope.launch {
            completeStretchingWorkoutUseCase()
        }

        _viewState.update {
            val finishProgressState = progressViewModel.buildFinishState(
                it.currentMediaIndex,
                exerciseUiDataList
            )

            // The rating pop-up is not sent here; finishWorkout sends ShowRate separately.
            it.copy(
                tutorialButtonState = TutorialState.NoChanges,
                progressState = finishProgressState,
                exerciseProgressState = ExerciseProgressState.Hide,
                exerciseNameState = ExerciseNameState.NoChanges
            )
        }
    }

    /**
     * Loads the workout program and initializes all progress states.
     *
     * Called during ViewModel initialization. Fetches the workout data from the use case,
     * calculates total duration and exercise count, and initializes the workout state.
     */
    private fun loadCurrentProgram() {
        viewModelScope.launch {
            exerciseUiDataList += stretchingWorkoutDataUseCase().mapToExerciseUiDataList()
            val exerciseDurationList = exerciseUiDataList.map { it.duration }
            stretchingWorkoutDurationProgressViewModel.init(viewModelScope, exerciseDurationList)
            val mediaUriList = exerciseUiDataList.map { it.videoUri }
            // Sum of all item durations, tutorials included. For example, items of 30, 45 and 60
            // give 135.
            val totalWorkoutDuration = exerciseUiDataList.fold(0L) { acc, item -> acc + item.duration }
            // first() throws NoSuchElementException when the mapped program is empty, so every
            // later index lookup can assume at least one item.
            val firstWorkoutUiData = exerciseUiDataList.first()
            // With auto-skip on, playback starts at index 1, stepping over the first tutorial.
            // mediaUriList[1] then needs at least two items.
            val currentMediaIndex = if (stretchingAutoSkipTutorialViewModel.isAutoSkipEnabled()) 1 else 0
            val totalExerciseCount = getTotalCountOfExercise()

            _viewState.update {
                // The countdown shows the first item's stage name and image even when playback
                // will start at index 1.
                it.copy(
                    mediaUriState = MediaUriState.Init(uri = mediaUriList[currentMediaIndex]),
                    tutorialButtonState = TutorialState.Init,
                    progressState = ProgressState.Initial(totalExerciseCount),
                    timeProgressState = TimeProgressState.Initial(
                        totalDuration = stretchingTimeMapper.toProgressTimeString(totalWorkoutDuration)
                    ),
                    countDownState = CountDownState.Visible(
                        firstExerciseName = firstWorkoutUiData.stageName,
                        firstExerciseImageUrl = firstWorkoutUiData.exerciseImageUrl
                    ),
                    exerciseCount = totalExerciseCount,
                    exerciseNameState = ExerciseNameState.NoChanges,
                    totalWorkoutDuration = totalWorkoutDuration,
                    isTutorial = false
                )
            }

            // Started after the state update, so countDownState is already Visible when the first
            // tick is routed in collectReadyAndRestTimerEvents.
            readyAndRestTimerViewModel.updateAndStartTimerIfNeeded(READY_SECONDS)
        }
    }

    /**
     * Initializes the ready and rest timer viewmodel with the ViewModel's coroutine scope.
     */
    private fun initReadyAndRestTimer() {
        readyAndRestTimerViewModel.init(viewModelScope)
    }

    /**
     * Initializes the auto-skip tutorial viewmodel on the IO dispatcher.
     */
    private fun initAutoSkipTutorialViewModel() {
        viewModelScope.launch(dispatcherProvider.io) {
            stretchingAutoSkipTutorialViewModel.init()
        }
    }

    /**
     * Sets up collection of auto-skip tutorial-related flows.
     *
     * Listens for:
     * 1. Auto-skip state changes from
     *    [StretchingAutoSkipTutorialViewModel.isShowExerciseTutorialEnabled]: shows the auto-skip
     *    pop-up when approval is needed, otherwise updates [AutoSkipState]
     * 2. Skip tutorial events from [StretchingAutoSkipTutorialViewModel.skipTutorialEvent]:
     *    skips the current tutorial
     */
    private fun collectAutoSkipTutorialData() {
        viewModelScope.launch {
            stretchingAutoSkipTutorialViewModel.isShowExerciseTutorialEnabled.collect { autoSkipState ->
                if (autoSkipState is AutoSkipState.NeedApproval) {
                    // NeedApproval is not stored directly, because playback has to be paused and
                    // the pop-up event sent first.
                    emitShowAutoSkipState()
                } else {
                    _viewState.update { it.copy(autoSkipTutorial = autoSkipState) }
                }
            }
        }

        viewModelScope.launch {
            // The actual index change for a skip happens here. toggleTutorial only reports the
            // request through notifySkipTutorial.
            stretchingAutoSkipTutorialViewModel.skipTutorialEvent.collect {
                skipTutorial()
            }
        }
    }

    /**
     * Collects events from [readyAndRestTimerViewModel] and routes them to the appropriate
     * event handler (countdown vs. rest timer).
     */
    private fun collectReadyAndRestTimerEvents() {
        viewModelScope.launch {
            readyAndRestTimerViewModel.timerEvent.collect {
                // One timer serves both the ready countdown and rest periods, so its events are
                // routed by whether the countdown is still visible. emitCountDownFinished sets
                // CountDownState.Invisible before any rest can start; without that, rest ticks
                // would be drawn as countdown ticks.
                if (_viewState.value.countDownState is CountDownState.Visible) {
                    handleCountDownTimerEvent(it)
                } else {
                    handleRestTimerEvent(it)
                }
            }
        }
    }

    /**
     * Collects visibility state changes from [stretchingWorkoutControlsVisibilityViewModel].
     */
    private fun collectControlsVisibilityState() {
        viewModelScope.launch {
            stretchingWorkoutControlsVisibilityViewModel.controlsVisibilityState.collect {
                _viewState.update { state ->
                    state.copy(isControlsVisible = isControlsVisible(state.controlViewState.controlsState))
                }
            }
        }
    }

    /**
     * Routes countdown timer events to appropriate handlers.
     *
     * @param timerEvent The timer event (Tick or Finish) from [readyAndRestTimerViewModel]
     */
    fun handleCountDownTimerEvent(timerEvent: StretchingWorkoutReadyAndRestTimerViewModel.TimerEvent) {
        when (timerEvent) {
            is StretchingWorkoutReadyAndRestTimerViewModel.TimerEvent.Tick -> {
                emitCountDownUpdate(timerEvent)
            }

            // emitCountDownFinished starts the workout timer and replaces
            // TimeProgressState.Initial with an Update, so onVideoStarted does not start it a
            // second time on this path.
            StretchingWorkoutReadyAndRestTimerViewModel.TimerEvent.Finish -> {
                emitCountDownFinished()
                onVideoStarted()
            }
        }
    }

    /**
     * Routes rest timer events to appropriate handlers.
     *
     * @param timerEvent The timer event (Tick or Finish) from [readyAndRestTimerViewModel]
     */
    fun handleRestTimerEvent(timerEvent: StretchingWorkoutReadyAndRestTimerViewModel.TimerEvent) {
        when (timerEvent) {
            is StretchingWorkoutReadyAndRestTimerViewModel.TimerEvent.Tick -> {
                emitRestTimerUpdate(timerEvent.secUntilFinished)
            }

            StretchingWorkoutReadyAndRestTimerViewModel.TimerEvent.Finish -> {
                emitPlayNextFromRest()
            }
        }
    }

    /**
     * Emits a countdown timer update to show the remaining time in the "ready" phase.
     *
     * This is called on each timer tick during the countdown phase.
     *
     * @param timerEvent The countdown tick event containing the remaining seconds
     */
    private fun emitCountDownUpdate(
        timerEvent: StretchingWorkoutReadyAndRestTimerViewModel.TimerEvent.Tick
    ) {
        _viewState.update {
            val countDownState = it.countDownState.toSameState(timerEvent.secUntilFinished)

            it.copy(
                mediaUriState = MediaUriState.NoChanges,
                tutorialButtonState = TutorialState.NoChanges,
                countDownState = countDownState,
                exerciseNameState = ExerciseNameState.NoChanges
            )
        }
    }

    /**
     * Retrieves the [StretchingWorkoutUiData] for the specified media index.
     *
     * @param mediaIndex The index in [exerciseUiDataList] (defaults to current)
     * @return The UI data for the specified index
     */
    private fun getWorkoutUiData(mediaIndex: Int = viewStateCurrentMediaIndex): StretchingWorkoutUiData {
        return exerciseUiDataList[mediaIndex]
    }

    /**
     * Builds a state representing media change with animation info.
     *
     * @param workoutUiData The UI data for the new media
     * @return [MediaUriState.Update] for the new media
     */
    private fun buildUpdateMediaUriState(workoutUiData: StretchingWorkoutUiData): MediaUriState.Update {
        // shouldAnimate is true only for an exercise item whose exerciseIndex is below the index
        // returned by nextExerciseStageIndex. Tutorials never animate.
        val nextExerciseIndex = with(StretchingWorkoutUiData) {
            exerciseUiDataList.nextExerciseStageIndex(workoutUiData)
        }

        return MediaUriState.Update(
            uri = workoutUiData.videoUri,
            duration = workoutUiData.duration,
            isLastExerciseOnStage = workoutUiData is StretchingWorkoutUiData.Exercise
                    && workoutUiData.exerciseIndex < nextExerciseIndex
        )
    }

    /**
     * Emits the state when the countdown phase completes.
     *
     * This transitions from countdown to active playback:
     * 1. Sets the media index (skipping the first tutorial if tutorials are skipped)
     * 2. Updates media URI and playback state
     * 3. Shows the "Skip" button for tutorials
     *
     * Then calls [startWorkoutTimer] to start the workout timer.
     */
    private fun emitCountDownFinished() {
        _viewState.update {
            // The countdown always starts from index 0, so the delta is also the new absolute
            // index: 1 when the first tutorial is skipped, otherwise 0.
            val mediaIndexDelta = if (isTutorialSkipped(it.autoSkipTutorial)) 1 else 0
            val currentMediaIndex = mediaIndexDelta
            val workoutUiData = getWorkoutUiData(currentMediaIndex)
            val mediaUriState = buildUpdateMediaUriState(workoutUiData)

            val controlViewState = it.controlViewState.copy(controlsState = ControlsState.PlayingWithNext, isControlsEnabled = true)

            // Rest state
            val nextExerciseUiData = if (currentMediaIndex + 1 in exerciseUiDataList.indices) {
                exerciseUiDataList[currentMediaIndex + 1]
            } else {
                exerciseUiDataList[currentMediaIndex]
            }

            // A non-zero delta means the first tutorial was stepped over, so the exercise offers
            // Show. Otherwise index 0 offers Skip.
            val tutorialState = computeNewTutorialState(mediaIndexDelta != 0, currentMediaIndex, false)

            val countDownState = CountDownState.Invisible
            val exerciseNameState = ExerciseNameState.Update(text = workoutUiData.stageName)
            val restState = RestState.Preload(
                nextExerciseName = nextExerciseUiData.stageName,
                exerciseImageUrl = nextExerciseUiData.exerciseImageUrl
            )
            val timeProgressState = computeUpdateTimeProgressState(currentMediaIndex)

            it.copy(
                mediaUriState = mediaUriState,
                tutorialButtonState = tutorialState,
                controlViewState = controlViewState,
                restState = restState,
                timeProgressState = timeProgressState,
                countDownState = countDownState,
                currentMediaIndex = currentMediaIndex,
                exerciseNameState = exerciseNameState,
                isTutorial = tutorialState is TutorialState.Skip
            )
        }

        startWorkoutTimer()
    }

    /**
     * Collects the sound enable/disable state from [stretchingWorkoutSoundViewModel].
     */
    private fun initSoundAndSubscribe() {
        viewModelScope.launch {
            stretchingWorkoutSoundViewModel.isPlaybackSoundEnabledFlow.collect {
                handleSoundEvent(it)
            }
        }
    }

    /**
     * Updates the sound enabled state in the view state.
     *
     * @param isSoundEnabled True to enable sound, false to disable
     */
    fun handleSoundEvent(isSoundEnabled: Boolean) {
        _viewState.update {
            val progressState = it.progressState.toNoChangeState()

            it.copy(
                mediaUriState = MediaUriState.NoChanges,
                tutorialButtonState = TutorialState.NoChanges,
                progressState = progressState,
                exerciseProgressState = ExerciseProgressState.NoChanges,
                exerciseNameState = ExerciseNameState.NoChanges,
                isSoundEnabled = isSoundEnabled,
            )
        }
    }

    /**
     * Emits a rest timer update showing remaining rest time.
     *
     * Called on each timer tick during a rest period between exercise groups.
     *
     * @param secUntilFinished Seconds remaining in the current rest period
     */
    private fun emitRestTimerUpdate(secUntilFinished: Int) {
        _viewState.update {
            val restState = it.restState.toSameState(secUntilFinished)
            val progressState = it.progressState.toNoChangeState()
            // An Update is turned into NoChanges so a re-emitted state does not reload the same
            // media on each tick. Any other media state is kept.
            val mediaUriState = if (it.mediaUriState is MediaUriState.Update) {
                MediaUriState.NoChanges
            } else {
                it.mediaUriState
            }

            it.copy(
                mediaUriState = mediaUriState,
                tutorialButtonState = TutorialState.NoChanges,
                restState = restState,
                progressState = progressState,
                exerciseProgressState = ExerciseProgressState.NoChanges,
                countDownState = CountDownState.NoChanges,
                exerciseNameState = ExerciseNameState.NoChanges
            )
        }
    }

    /**
     * Computes the total number of exercises in the workout.
     *
     * @return The count of unique exercise indices
     */
    private fun getTotalCountOfExercise(): Int {
        // Counts distinct exercise indices, not items. For example, exerciseIndex values 0, 0, 1,
        // 1, 2 give 3.
        return exerciseUiDataList.map { it.exerciseIndex }.toSet().size
    }

    /**
     * Sends a one-time event to the Activity layer.
     *
     * @param value The event to send through the Channel
     */
    private fun emitEvent(value: Event) {
        // Sent from a new coroutine so the caller is not suspended while no collector is active.
        viewModelScope.launch {
            _event.send(value)
        }
    }

    // -------------------------------------------
    // Actions
    // -------------------------------------------

    /**
     * Skips the tutorial, shows the tutorial, or increases rest time.
     *
     * Behavior:
     * - If in rest period: increases rest time
     * - If current item is a tutorial: requests skipping the tutorial
     * - If current item is exercise: shows tutorial
     */
    fun toggleTutorial() {
        val workoutUiData = getWorkoutUiData()

        if (isRest) {
            increaseRestTime()
            return
        }

        if (workoutUiData is StretchingWorkoutUiData.Tutorial) {
            notifySkipTutorial()
            return
        }

        if (workoutUiData is StretchingWorkoutUiData.Exercise) {
            showTutorial()
            return
        }
    }

    /**
     * Notifies the auto-skip tutorial ViewModel that the user skipped a tutorial.
     */
    private fun notifySkipTutorial() {
        viewModelScope.launch {
            // The index is passed so the skip can be attributed to the current tutorial.
            stretchingAutoSkipTutorialViewModel.userSkippedTutorial(viewStateCurrentMediaIndex)
        }
    }

    /**
     * Called when [stretchingAutoSkipTutorialViewModel] emits a skip-tutorial event.
     *
     * Advances the media index to skip the tutorial and switches to the exercise.
     */
    @Suppress("ComplexMethod")
    fun skipTutorial() {
        // Captured before the update so the analytics event reports the tutorial that was skipped,
        // not the exercise that follows.
        val oldMediaIndex = viewStateCurrentMediaIndex

        _viewState.update {
            // Relies on the tutorial being followed directly by its exercise, so one step forward
            // reaches the exercise.
            val newCurrentMediaIndex = it.currentMediaIndex + 1
            val isPlaying = it.controlViewState.controlsState.isPlaying()
            // True whenever the new index is not the last item. It is passed as canPlayNext.
            val isTutorial = newCurrentMediaIndex < exerciseUiDataList.size - 1

            val controlsState = if (isPlaying) {
                // isCurrentStateRest is false, so skipping a tutorial never produces a rest
                // control state.
                toPlayState(isTutorial, false)
            } else {
                toPauseState(isTutorial, false)
            }

            val controlViewState = it.controlViewState.copy(controlsState = controlsState)

            // currentMediaIndex + 2 is the item after the new current one. At the end of the list
            // it falls back to the new current item.
            val nextExerciseUiData =  if (it.currentMediaIndex + 2 in exerciseUiDataList.indices) {
                exerciseUiDataList[it.currentMediaIndex + 2]
            } else {
                exerciseUiDataList[newCurrentMediaIndex]
            }

            val restState = RestState.Invisible(
                nextExerciseName = nextExerciseUiData.stageName,
                exerciseImageUrl = nextExerciseUiData.exerciseImageUrl
            )

            // Exercise name in case the exercise name has changed in the current state
            val workoutUiData = getWorkoutUiData(newCurrentMediaIndex)
            val exerciseNameState = ExerciseNameState.Update(text = workoutUiData.stageName)

            val mediaUriState = buildUpdateMediaUriState(workoutUiData)
            val tutorialState = TutorialState.Show()

            // Progress
            val progressState = it.progressState.toNoChangeState()
            val timeProgressState = computeUpdateTimeProgressState(newCurrentMediaIndex)
            // Skipping from the approval pop-up leaves the NeedApproval state. Otherwise
            // playing-state changes would stay blocked by canChangePlayingState.
            val autoSkipTutorial = if (it.autoSkipTutorial is AutoSkipState.NeedApproval) {
                AutoSkipState.NotSkipped
            } else {
                it.autoSkipTutorial
            }

            it.copy(
                mediaUriState = mediaUriState,
                tutorialButtonState = tutorialState,
                controlViewState = controlViewState,
                restState = restState,
                progressState = progressState,
                timeProgressState = timeProgressState,
                currentMediaIndex = newCurrentMediaIndex,
                exerciseNameState = exerciseNameState,
                autoSkipTutorial = autoSkipTutorial,
                isControlsVisible = isControlsVisible(controlsState = controlsState),
                isTutorial = false
            )
        }

        stretchingWorkoutAnalyticsSender.sendSkipTutorialEvent(oldMediaIndex)
    }

    /**
     * Shows the tutorial for the current exercise and plays it.
     *
     * Rewinds one media index and starts playback of that exercise with the tutorial.
     */
    private fun showTutorial() {
        val oldMediaIndex = viewStateCurrentMediaIndex

        // Progress of Exercise
        // Rewind exercise progress
        exerciseProgressViewModel.restart()
        stretchingWorkoutAnalyticsSender.sendShowTutorialEvent(oldMediaIndex)

        _viewState.update {
            // Relies on the tutorial sitting directly before its exercise. The current index must
            // be at least 1, or the lookup below gets -1.
            val newCurrentMediaIndex = it.currentMediaIndex - 1
            // Lets a user who auto-skips tutorials watch this one tutorial.
            // emitPlayNextMediaViewState turns ShowOneTutorial back into Skipped on the next media
            // change.
            val autoSkipTutorial = if (it.autoSkipTutorial == AutoSkipState.Skipped) {
                AutoSkipState.ShowOneTutorial
            } else {
                it.autoSkipTutorial
            }
            val controlsState = if (it.controlViewState.controlsState.isPlaying()) {
                ControlsState.PlayingWithNext
            } else {
                ControlsState.PausedWithNext
            }

            // Exercise name in case the exercise name has changed in the current state
            val workoutUiData = getWorkoutUiData(newCurrentMediaIndex)
            val exerciseNameState = ExerciseNameState.Update(text = workoutUiData.stageName)
            val mediaUriState = buildUpdateMediaUriState(workoutUiData)
            val tutorialState = TutorialState.Skip()

            val controlViewState = it.controlViewState.copy(controlsState = controlsState)

            // Progress
            val progressState = it.progressState.toNoChangeState()
            val timeProgressState = computeUpdateTimeProgressState(newCurrentMediaIndex)

            it.copy(
                mediaUriState = mediaUriState,
                tutorialButtonState = tutorialState,
                controlViewState = controlViewState,
                progressState = progressState,
                timeProgressState = timeProgressState,
                exerciseProgressState = ExerciseProgressState.HideWithAnimation,
                countDownState = CountDownState.NoChanges,
                currentMediaIndex = newCurrentMediaIndex,
                exerciseNameState = exerciseNameState,
                autoSkipTutorial = autoSkipTutorial,
                isTutorial = true
            )
        }

        startWorkoutTimerIfNeeded()
    }

    /**
     * Builds a time progress state for the current workout position.
     *
     * @param newMediaIndex The media index to calculate progress for
     * @return [TimeProgressState.Update] with the formatted current time
     */
    private fun computeUpdateTimeProgressState(newMediaIndex: Int): TimeProgressState.Update {
        return TimeProgressState.Update(
            time = stretchingTimeMapper.toProgressTimeString(stretchingWorkoutDurationProgressViewModel.calculateWorkoutDuration(newMediaIndex))
        )
    }

    /**
     * Starts the workout timer if playback controls are in a playing state.
     *
     * @param controlState The current control state to check
     */
    private fun startWorkoutTimerIfNeeded(controlState: ControlsState = _viewState.value.controlViewState.controlsState) {
        // Rest and paused states do not start the workout timer.
        if (controlState != ControlsState.PlayingWithNext && controlState != ControlsState.PlayingWithStop) {
            return
        }

        startWorkoutTimer()
    }

    /**
     * Increases the rest timer by the seconds of the visible rest state.
     *
     * Only takes effect if currently in a rest period. If playing, immediately starts
     * the updated timer.
     */
    private fun increaseRestTime() {
        val viewState = _viewState.value
        val restState = viewState.restState

        if (restState !is RestState.Visible) {
            return
        }

        // Adds the visible rest's own seconds value, and the timer runs only if playback is not
        // paused.
        readyAndRestTimerViewModel.increaseTimer(restState.seconds)
        readyAndRestTimerViewModel.startTimerIfNeeded(viewState.controlViewState.controlsState.isPlaying())
    }

    // ===========================================================================================
    // Forward and backward navigation
    // ===========================================================================================

    // ===========================================================================================
    // 1.1 onVideoEnded()
    // ===========================================================================================
    /**
     * Handles the end of media playback (either natural finish or forward/backward navigation).
     *
     * This method determines what state to show next:
     * - If entering a new exercise: shows rest period
     * - If continuing within an exercise: starts next media item
     * - If tutorial is skipped: skips media index
     *
     * @param isGoingBack True if user pressed back, false if naturally finished or next clicked
     */
    private fun onVideoEnded(isGoingBack: Boolean = false) {
        val viewState = _viewState.value
        val oldMediaIndex = viewState.currentMediaIndex

        val nextMediaItemIndex = computeNextMediaIndex(isGoingBack, oldMediaIndex)
        val shouldStartRest = computeShouldStartRest(oldMediaIndex, nextMediaItemIndex, viewState)
        val shouldSkipTutorial = (isTutorialSkipped(viewState.autoSkipTutorial)
                && exerciseUiDataList[nextMediaItemIndex] is StretchingWorkoutUiData.Tutorial)

        val newCurrentMediaItemIndex = computeNewCurrentMediaItemIndex(
            isGoingBack = isGoingBack,
            shouldSkipTutorial = shouldSkipTutorial,
            nextMediaItemIndex = nextMediaItemIndex
        )

        // Receives the index before any tutorial step-over, not the index that will actually play.
        stretchingAutoSkipTutorialViewModel.indexChanged(nextMediaItemIndex)

        // False only on the last item, which turns the next button into a stop button.
        val newCanPlayNext = newCurrentMediaItemIndex < exerciseUiDataList.size - 1

        val controlsState = if (viewState.controlViewState.controlsState.isPlaying()) {
            toPlayState(newCanPlayNext, shouldStartRest)
        } else {
            toPauseState(newCanPlayNext, shouldStartRest)
        }

        // Progress of Exercise
        val progressState = progressViewModel.buildProgressState(
            newCurrentMediaItemIndex,
            viewState.currentMediaIndex,
            exerciseUiDataList
        )

        // Exercise name
        val exerciseName = if (shouldStartRest) {
            exerciseUiDataList[oldMediaIndex].stageName
        } else {
            exerciseUiDataList[newCurrentMediaItemIndex].stageName
        }
        val exerciseNameState = if (shouldStartRest.not()) {
            ExerciseNameState.Update(text = exerciseName)
        } else {
            ExerciseNameState.NoChanges
        }

        // Progress of Time
        val currentDuration = stretchingTimeMapper.toProgressTimeString(stretchingWorkoutDurationProgressViewModel.calculateWorkoutDuration(newCurrentMediaItemIndex))
        // Built for the item that follows, so on the rest path the new media is set together with
        // the rest screen.
        val updateMediaUriState = buildUpdateMediaUriState(getWorkoutUiData(newCurrentMediaItemIndex))

        // When a rest starts, newCurrentMediaItemIndex is stored as currentMediaIndex, so during
        // the rest the index already points to the item that plays after it. Going back from rest
        // lands on the item before that one, and leaving rest forward does not advance the index
        // again.
        if (shouldStartRest) {
            // The workout timer is stopped rather than paused for the rest period;
            // emitPlayNextFromRest resumes it once the next item plays.
            stopWorkoutTimer()

            // Emitted before the rest timer starts, so the first rest tick already finds
            // RestState.Visible and CountDownState not visible.
            emitRestViewState(updateMediaUriState, newCurrentMediaItemIndex, controlsState, progressState, exerciseNameState, currentDuration)

            // Start rest countdown
            readyAndRestTimerViewModel.updateAndStartTimerIfNeeded(
                REST_SECONDS,
                viewState.controlViewState.controlsState.isPlaying()
            )
            return
        }

        val tutorialState = computeNewTutorialState(shouldSkipTutorial, newCurrentMediaItemIndex, false)

        emitPlayNextMediaViewState(updateMediaUriState, newCurrentMediaItemIndex, controlsState, progressState, exerciseNameState, currentDuration, tutorialState, isGoingBack)

        // Uses the new controls state, because the stored state may not be emitted yet on this
        // path.
        startWorkoutTimerIfNeeded(controlState = controlsState)
    }

    /**
     * Determines whether a rest period should be shown between exercises.
     *
     * Rest is shown when:
     * - Moving forward (not rewinding)
     * - Not already in a rest period
     * - Next exercise index differs from old exercise index
     *
     * @return True if rest should be shown, false otherwise
     */
    private fun computeShouldStartRest(
        oldMediaIndex: Int,
        nextMediaItemIndex: Int,
        state: StretchingWorkoutViewState
    ): Boolean {
        // Rest starts only when moving forward into another exercise. For example, with
        // exerciseIndex values [0, 0, 1], going from index 1 to 2 starts a rest, but going from 0
        // to 1 does not. Already being in rest prevents a second one.
        return oldMediaIndex < nextMediaItemIndex
                && state.restState !is RestState.Visible
                && exerciseUiDataList[nextMediaItemIndex].exerciseIndex != exerciseUiDataList[oldMediaIndex].exerciseIndex
    }

    /**
     * Computes the next media index based on forward/backward direction.
     *
     * @param isGoingBack True for rewind, false for forward
     * @param oldMediaIndex The current media index
     * @return The next media index (clamped to bounds)
     */
    private fun computeNextMediaIndex(isGoingBack: Boolean, oldMediaIndex: Int): Int {
        // Clamped at both ends. Back from 0 stays 0, and forward from the last index of a 5-item
        // list stays 4. The caller then sees no index change.
        return if (isGoingBack) {
            if (oldMediaIndex == 0) 0 else oldMediaIndex - 1
        } else {
            if (oldMediaIndex < exerciseUiDataList.size - 1) oldMediaIndex + 1 else oldMediaIndex
        }
    }

    /**
     * Creates a new tutorial state based on the current workout position.
     *
     * @return Appropriate [TutorialState] for the current media
     */
    private fun computeNewTutorialState(
        shouldSkipTutorial: Boolean,
        newCurrentMediaItemIndex: Int,
        shouldStartRest: Boolean
    ): TutorialState.TutorialStateTitled {
        // The order matters: a skipped tutorial wins over rest, and index 0 always offers Skip
        // before the item type is checked.
        return when {
            shouldSkipTutorial -> TutorialState.Show()
            shouldStartRest -> TutorialState.Rest()
            newCurrentMediaItemIndex == 0 -> TutorialState.Skip()
            getWorkoutUiData(newCurrentMediaItemIndex) is StretchingWorkoutUiData.Exercise -> TutorialState.Show()
            else -> TutorialState.Skip()
        }
    }

    private fun emitRestViewState(
        mediaUriState: MediaUriState,
        currentMediaItemIndex: Int,
        controlState: ControlsState,
        progressState: ProgressState,
        exerciseNameState: ExerciseNameState,
        currentDuration: String
    ) {
        _viewState.update {
            val restState = RestState.Visible()
            val controlViewState = it.controlViewState.copy(controlsState = controlState)
            val timeProgressState = TimeProgressState.Update(time = currentDuration)

            // Exercise progress
            val exerciseProgressState = restartProgressState(currentMediaItemIndex)

            // Tutorial
            val tutorialState = TutorialState.NoChanges

            it.copy(
                mediaUriState = mediaUriState,
                tutorialButtonState = tutorialState,
                controlViewState = controlViewState,
                restState = restState,
                progressState = progressState,
                timeProgressState = timeProgressState,
                exerciseProgressState = exerciseProgressState,
                countDownState = CountDownState.NoChanges,
                currentMediaIndex = currentMediaItemIndex,
                exerciseNameState = exerciseNameState,
                isControlsVisible = isControlsVisible(controlsState = controlState),
                isTutorial = false
            )
        }
    }

    private fun emitPlayNextMediaViewState(
        mediaUriState: MediaUriState,
        currentMediaItemIndex: Int,
        controlState: ControlsState,
        progressState: ProgressState,
        exerciseNameState: ExerciseNameState,
        currentDuration: String,
        tutorialState: TutorialState,
        isGoingBack: Boolean
    ) {
        val viewState = _viewState.value

        val nextExerciseUiData = if (currentMediaItemIndex + 1 in exerciseUiDataList.indices) {
            exerciseUiDataList[currentMediaItemIndex + 1]
        } else {
            exerciseUiDataList[currentMediaItemIndex]
        }

        // Leaving a visible rest plays the exit animation in the direction of travel. Any other
        // state only preloads the following item's title and image.
        val restState = when {
            viewState.restState is RestState.Visible && isGoingBack -> {
                RestState.AnimateRewindFromRest
            }
            viewState.restState is RestState.Visible && isGoingBack.not() -> {
                RestState.AnimateForwardFromRest
            }
            else -> {
                RestState.Preload(
                    nextExerciseName = nextExerciseUiData.stageName,
                    exerciseImageUrl = nextExerciseUiData.exerciseImageUrl
                )
            }
        }

        val autoSkipTutorial = if(viewState.autoSkipTutorial is AutoSkipState.ShowOneTutorial) {
            AutoSkipState.Skipped
        } else {
            viewState.autoSkipTutorial
        }

        // Reset the exercise progress before computing its next state
        exerciseProgressViewModel.restart()

        _viewState.update {
            val controlViewState = it.controlViewState.copy(controlsState = controlState)
            val timeProgressState = TimeProgressState.Update(time = currentDuration)

            val exerciseProgressState = getExerciseTimerProgressState(currentMediaItemIndex)

            val countDownState = CountDownState.NoChanges

            it.copy(
                mediaUriState = mediaUriState,
                tutorialButtonState = tutorialState,
                controlViewState = controlViewState,
                restState = restState,
                progressState = progressState,
                timeProgressState = timeProgressState,
                exerciseProgressState = exerciseProgressState,
                countDownState = countDownState,
                currentMediaIndex = currentMediaItemIndex,
                exerciseNameState = exerciseNameState,
                autoSkipTutorial = autoSkipTutorial,
                isControlsVisible = isControlsVisible(controlsState = controlState),
                isTutorial = tutorialState is TutorialState.Skip
            )
        }
    }

    // ===========================================================================================
    // 2.1 onPlayPause()
    // ===========================================================================================
    fun onPlayPauseClicked() {
        // While the auto-skip approval pop-up or the quit pop-up is shown, play and pause are
        // ignored.
        if (canChangePlayingState.not()) {
            return
        }

        // Any play or pause press also brings back the hidden controls.
        showControlButtons()

        when (_viewState.value.controlViewState.controlsState) {
            // During rest only the rest timer is switched here. The workout timer stays stopped,
            // as the check below shows.
            ControlsState.PlayingRest -> readyAndRestTimerViewModel.pauseTimer()
            ControlsState.PausedRest -> readyAndRestTimerViewModel.resumeTimer()
            else -> {
                /** No Op */
            }
        }

        // Taken from the state before this method changes anything, so the timers and
        // exerciseProgressState all follow the same old state.
        val isNeedPause = isPlaying(_viewState.value.controlViewState.controlsState)

        // Pausing always pauses the workout timer, but resuming is skipped during rest, where the
        // timer was stopped when the rest began.
        when {
            isNeedPause -> pauseWorkoutTimer()
            isRest.not() -> resumeWorkoutTimer()
            else -> {
            } // No Op in case of rest
        }

        // Tutorials have no exercise progress, so only exercise items get Pause or Resume.
        val exerciseProgressState = when {
            isExercise && isNeedPause -> ExerciseProgressState.Pause
            isExercise && isNeedPause.not() -> ExerciseProgressState.Resume
            else -> ExerciseProgressState.NoChanges
        }

        val newControlsState = viewState.value.controlViewState.controlsState.toOppositeState()

        _viewState.update {
            val controlViewState = it.controlViewState.copy(controlsState = newControlsState)
            // Read from the state before the toggle. Pausing a playing workout stores
            // isPausedByUser = true, and resuming stores false. computePlayingProperties checks
            // this flag so that continuePlay does not undo a pause the user asked for.
            val isPlaying = it.controlViewState.controlsState.isPlaying()
            val progressState = it.progressState.toNoChangeState()

            it.copy(
                tutorialButtonState = TutorialState.NoChanges,
                controlViewState = controlViewState,
                progressState = progressState,
                exerciseProgressState = exerciseProgressState,
                countDownState = CountDownState.NoChanges,
                isPausedByUser = isPlaying,
                exerciseNameState = ExerciseNameState.NoChanges
            )
        }
    }

    // ===========================================================================================
    // 2.3 onPrevious()
    // ===========================================================================================
    fun onPreviousClicked(playbackPosition: Long) {
        showControlButtons()

        // 1. Find out what should happen
        when {
            // onVideoEnded(true) never starts a rest, because going back fails the forward check
            // in computeShouldStartRest.
            isRest -> {
                // Stop Rest and Rewind to the previous
                readyAndRestTimerViewModel.stopTimer()
                onVideoEnded(true)
                return
            }
            else -> {
                // Reported only when the current item is left or restarted. The rest branch above
                // stops the rest timer instead.
                stretchingAutoSkipTutorialViewModel.itemWillBeChanged(exerciseUiDataList[viewStateCurrentMediaIndex])

                // Rewind
                // If video playing is < 3 seconds -> rewind, else -> return to the begin of video
                when {
                    playbackPosition < 3000 -> {
                        onVideoEnded(true)
                        return
                    }
                    // Else -> restart the current media
                }
            }
        }

        // Exercise progress
        exerciseProgressViewModel.restart()

        // Progress of Time
        val currentDuration = stretchingTimeMapper.toProgressTimeString(getWorkoutTimeDuration())
        val mediaUriState = buildUpdateMediaUriState(getWorkoutUiData())

        _viewState.update {
            val timeProgressState = TimeProgressState.Update(time = currentDuration)
            val progressState = it.progressState.toNoChangeState()

            it.copy(
                mediaUriState = mediaUriState,
                tutorialButtonState = TutorialState.NoChanges,
                progressState = progressState,
                timeProgressState = timeProgressState,
                exerciseProgressState = ExerciseProgressState.HideWithAnimation,
                countDownState = CountDownState.NoChanges,
                exerciseNameState = ExerciseNameState.NoChanges
            )
        }

        startWorkoutTimerIfNeeded()
    }

    // ===========================================================================================
    // 2.2 onNext()
    // ===========================================================================================
    fun onNextClicked() {
        showControlButtons()
        // false only on the last item, where the next button opens the quit pop-up instead of
        // moving on.
        val canPlayNext = _viewState.value.controlViewState.controlsState.canPlayNext

        when {
            isRest -> {
                // Stop Rest and play the next media
                readyAndRestTimerViewModel.stopTimer()
                // The index already advanced when the rest began, so playback continues without
                // calling onVideoEnded.
                emitPlayNextFromRest()
            }
            canPlayNext -> {
                stretchingAutoSkipTutorialViewModel.itemWillBeChanged(exerciseUiDataList[viewStateCurrentMediaIndex])

                // Go Forward
                val viewState = _viewState.value

                // Show Rest
                val nextMediaIndex = computeNextMediaIndex(false, viewStateCurrentMediaIndex)
                val nextWorkoutUiData = exerciseUiDataList[nextMediaIndex]

                // Nothing moves here. The forward-to-rest animation plays first, and
                // onForwardAnimationToRestEnded then calls onVideoEnded, which starts the rest.
                // RestState.AnimateForwardToRest is not RestState.Visible, so
                // computeShouldStartRest still returns true at that point.
                if (computeShouldStartRest(viewStateCurrentMediaIndex, nextMediaIndex, viewState)) {
                    emitAnimateForwardToRestViewState(nextWorkoutUiData)
                    return
                }

                // Play next Exercise or Tutorial
                onVideoEnded(false)
            }
            else -> {
                // Pause workout and show quit pop-up
                pauseWorkoutAndShowQuit()
            }
        }
    }

    /**
     * Emits a state to animate transition from exercise to rest period.
     *
     * This is used when the next button is pressed and a rest period is needed before the next exercise.
     */
    private fun emitAnimateForwardToRestViewState(nextWorkoutData: StretchingWorkoutUiData) {
        _viewState.update {
            val tutorialState = TutorialState.Rest()
            val restState = RestState.AnimateForwardToRest()
            // Shows the name of the item that follows, since the rest screen announces the next
            // stage.
            val exerciseNameState = ExerciseNameState.Update(text = nextWorkoutData.stageName)

            it.copy(
                mediaUriState = MediaUriState.NoChanges,
                tutorialButtonState = tutorialState,
                restState = restState,
                exerciseProgressState = ExerciseProgressState.HideWithAnimation,
                countDownState = CountDownState.NoChanges,
                exerciseNameState = exerciseNameState,
                isTutorial = false
            )
        }
    }

    /**
     * Called when animation begins.
     *
     * Disables controls to prevent user interaction during the transition animation.
     */
    fun onTransitionAnimationStarted() {
        _viewState.update {
            // Stays disabled until one of the animation-ended callbacks enables it again.
            val controlViewState = it.controlViewState.copy(isControlsEnabled = false)

            it.copy(
                mediaUriState = MediaUriState.NoChanges,
                tutorialButtonState = TutorialState.NoChanges,
                controlViewState = controlViewState,
                exerciseProgressState = ExerciseProgressState.NoChanges,
                exerciseNameState = ExerciseNameState.NoChanges
            )
        }
    }

    /**
     * Called when the forward-from-countdown animation ends.
     *
     * Enables control buttons now that the animation has completed.
     */
    fun onForwardAnimationFromCountdownEnded() {
        emitControlsEnabledViewState()
    }

    /**
     * Called when the forward-to-rest animation ends.
     *
     * 1. Enables control buttons
     * 2. Triggers playback of the next media item
     */
    fun onForwardAnimationToRestEnded() {
        emitControlsEnabledViewState()

        onVideoEnded()
    }

    /**
     * Called when the forward-from-rest animation ends.
     *
     * 1. Hides the rest screen, keeping the next stage information
     * 2. Enables control buttons
     */
    fun onForwardAnimationFromRestEnded() {
        val currentMediaItemIndex = _viewState.value.currentMediaIndex
        // Uses the item after the current one; on the last item it falls back to the current one.
        val nextExerciseUiData = if (currentMediaItemIndex + 1 in exerciseUiDataList.indices) {
            exerciseUiDataList[currentMediaItemIndex + 1]
        } else {
            exerciseUiDataList[currentMediaItemIndex]
        }
        val restState = RestState.Invisible(
            nextExerciseName = nextExerciseUiData.stageName,
            exerciseImageUrl = nextExerciseUiData.exerciseImageUrl
        )

        _viewState.update {
            val controlViewState = it.controlViewState.copy(isControlsEnabled = true)

            it.copy(
                tutorialButtonState = TutorialState.NoChanges,
                controlViewState = controlViewState,
                restState = restState,
                exerciseProgressState = ExerciseProgressState.NoChanges,
                countDownState = CountDownState.NoChanges,
                exerciseNameState = ExerciseNameState.NoChanges
            )
        }
    }

    /**
     * Called when the rewind-from-rest animation ends.
     *
     * Enables control buttons.
     */
    fun onRewindAnimationFromRestEnded() {
        emitControlsEnabledViewState()
    }

    /**
     * Simple state update to enable control buttons.
     *
     * Called at the end of various animations and transitions.
     */
    private fun emitControlsEnabledViewState() {
        _viewState.update {
            val controlViewState = it.controlViewState.copy(isControlsEnabled = true)

            it.copy(
                mediaUriState = MediaUriState.NoChanges,
                tutorialButtonState = TutorialState.NoChanges,
                controlViewState = controlViewState,
                exerciseProgressState = ExerciseProgressState.NoChanges,
                exerciseNameState = ExerciseNameState.NoChanges
            )
        }
    }

    // ===========================================================================================
    // 2.4 emitPlayNextFromRest()
    // ===========================================================================================
    private fun emitPlayNextFromRest() {
        _viewState.update {
            val isPlaying = it.controlViewState.controlsState.isPlaying()
            val newCanPlayNext = it.controlViewState.controlsState.canPlayNext

            val controlsState = if (isPlaying) {
                toPlayState(newCanPlayNext, false)
            } else {
                toPauseState(newCanPlayNext, false)
            }

            val controlViewState = it.controlViewState.copy(controlsState = controlsState)

            // Tutorial
            val tutorialState = if (isTutorialSkipped(it.autoSkipTutorial)) {
                TutorialState.Show()
            } else {
                TutorialState.Skip()
            }

            // A Preload means the rest screen was never shown, so it is hidden without the exit
            // animation.
            val restState = if (it.restState is RestState.Preload) {
                RestState.Invisible()
            } else {
                RestState.AnimateForwardFromRest
            }

            val progressState = it.progressState.toNoChangeState()
            val exerciseNameState =  ExerciseNameState.Update(text = exerciseUiDataList[it.currentMediaIndex].stageName)

            // The media was already switched when the rest began, so leaving rest does not send
            // the Update again.
            val mediaUriState = if (it.mediaUriState is MediaUriState.Update) {
                MediaUriState.NoChanges
            } else {
                it.mediaUriState
            }

            it.copy(
                mediaUriState = mediaUriState,
                tutorialButtonState = tutorialState,
                controlViewState = controlViewState,
                restState = restState,
                progressState = progressState,
                countDownState = CountDownState.NoChanges,
                exerciseNameState = exerciseNameState,
                isControlsVisible = isControlsVisible(controlsState = controlsState),
                isTutorial = tutorialState is TutorialState.Skip
            )
        }

        // Read after the update. The workout timer resumes only for PlayingWithNext and
        // PlayingWithStop, never while paused.
        val controlState = _viewState.value.controlViewState.controlsState
        if (controlState != ControlsState.PlayingWithNext && controlState != ControlsState.PlayingWithStop) {
            return
        }

        resumeWorkoutTimer()
    }

    // ===========================================================================================
    // 2.5 Menu actions
    // ===========================================================================================
    fun continuePlay() {
        handlePlayingStateChanged(true)
    }

    fun pausePlay() {
        handlePlayingStateChanged(false)
    }

    /**
     * User toggles the sound (enable and disable).
     */
    fun toggleSound(isSoundEnabled: Boolean) {
        viewModelScope.launch {
            stretchingWorkoutSoundViewModel.toggleSound(isSoundEnabled)
            // The stored preference is written first, then the state is updated without waiting
            // for isPlaybackSoundEnabledFlow.
            handleSoundEvent(isSoundEnabled)
        }
    }

    /**
     * Handles a playing state change unless the quit pop-up or the auto-skip approval is shown.
     */
    private fun handlePlayingStateChanged(isPlaying: Boolean) {
        if (_viewState.value.isQuitPopupVisible
            || _viewState.value.autoSkipTutorial is AutoSkipState.NeedApproval
        ) {
            return
        }

        computePlayingProperties(isPlaying) { controlState, exerciseProgressState, _, _, isControlsVisible ->
            emitPlayingState(controlState, exerciseProgressState, isControlsVisible)
        }
    }

    private fun computePlayingProperties(
        isPlaying: Boolean,
        result: (
            controlsState: ControlsState,
            exerciseProgressState: ExerciseProgressState,
            isNeedShowQuitPopUp: Boolean,
            autoSkipState: AutoSkipState,
            isControlsVisible: Boolean
        ) -> Unit
    ) {
        val viewState = _viewState.value
        // If is paused by user: we cannot trigger play (user needs to push 'Play' button)
        val isNeedContinuePlayback = isPlaying && _viewState.value.isPausedByUser.not()
        val canPlayNext = viewState.controlViewState.controlsState.canPlayNext
        val isCountDown = viewState.countDownState is CountDownState.Visible

        // The countdown timer follows isPlaying rather than isNeedContinuePlayback, so it resumes
        // even after a pause by the user.
        updateCountDownTimerState(isCountDown, isPlaying)
        updateRestTimerState(viewState, isNeedContinuePlayback)

        val exerciseProgressState = if (isExercise && isNeedContinuePlayback) {
            ExerciseProgressState.Resume
        } else {
            ExerciseProgressState.NoChanges
        }

        // During the countdown the controls stay in Init whatever isPlaying is.
        val controlsState = when {
            isCountDown -> {
                ControlsState.Init
            }
            isNeedContinuePlayback -> {
                toPlayState(canPlayNext)
            }
            else -> {
                toPauseState(canPlayNext)
            }
        }

        // Only Skipped is kept; NeedApproval and ShowOneTutorial become NotSkipped.
        // handlePlayingStateChanged ignores this value, and emitQuitState stores it.
        val autoSkipState = if (isTutorialSkipped(viewState.autoSkipTutorial)) {
            viewState.autoSkipTutorial
        } else {
            AutoSkipState.NotSkipped
        }

        // isCountDown is passed as forcePause, so the workout timer is not resumed during the
        // countdown. Pausing still goes through.
        updateWorkoutTimerState(isNeedContinuePlayback, isCountDown)

        // During the countdown visibility follows orientation only, because showControlButtons
        // does nothing while the countdown is visible.
        val isControlsVisible = if (isCountDown) orientationManager.isPortraitOrientation() else isControlsVisible(controlsState = controlsState)

        // isPlaying false is reported as a request to show the quit pop-up; only emitQuitState
        // acts on it.
        result(controlsState, exerciseProgressState, isPlaying.not(), autoSkipState, isControlsVisible)
    }

    private fun emitPlayingState(
        controlsState: ControlsState,
        exerciseProgressState: ExerciseProgressState,
        isControlsVisible: Boolean
    ) {
        _viewState.update {
            val controlViewState = it.controlViewState.copy(controlsState = controlsState)
            val progressState = it.progressState.toNoChangeState()

            it.copy(
                mediaUriState = MediaUriState.NoChanges,
                tutorialButtonState = TutorialState.NoChanges,
                controlViewState = controlViewState,
                progressState = progressState,
                exerciseProgressState = exerciseProgressState,
                exerciseNameState = ExerciseNameState.NoChanges,
                isControlsVisible = isControlsVisible
            )
        }
    }

    /**
     * Updates the countdown timer state based on play/pause status.
     *
     * Safely checks if a countdown phase is in progress and updates the timer accordingly.
     */
    private fun updateCountDownTimerState(isCountDown: Boolean, isNeedContinuePlayback: Boolean) {
        if (isCountDown && isNeedContinuePlayback) {
            readyAndRestTimerViewModel.updateTimer(READY_SECONDS)
            readyAndRestTimerViewModel.resumeTimer()
        } else if (isCountDown && isNeedContinuePlayback.not()) {
            readyAndRestTimerViewModel.pauseTimer()
        }
    }

    /**
     * Updates the rest timer state based on play/pause status.
     *
     * Safely checks if a rest period is in progress and updates the timer accordingly.
     */
    private fun updateRestTimerState(viewState: StretchingWorkoutViewState, isNeedContinuePlayback: Boolean) {
        if (viewState.restState is RestState.Visible && isNeedContinuePlayback) {
            readyAndRestTimerViewModel.resumeTimer()
        } else if (viewState.restState is RestState.Visible && isNeedContinuePlayback.not()) {
            readyAndRestTimerViewModel.pauseTimer()
        }
    }

    /**
     * Resumes or pauses the workout timer based on playback state.
     *
     * The timer is not resumed during a countdown or a rest period.
     */
    private fun updateWorkoutTimerState(isNeedContinuePlayback: Boolean, forcePause: Boolean) {
        // Resume is skipped during countdown or rest; a pause request is always applied.
        if (isNeedContinuePlayback && (forcePause || isRest)) {
            return
        }

        if (isNeedContinuePlayback) {
            resumeWorkoutTimer()
        } else {
            pauseWorkoutTimer()
        }
    }

    /**
     * Counts only PlayingWithNext and PlayingWithStop. PlayingRest returns false.
     */
    private fun isPlaying(controlState: ControlsState): Boolean = controlState == ControlsState.PlayingWithNext
            || controlState == ControlsState.PlayingWithStop

    private fun isTutorialSkipped(state: AutoSkipState): Boolean = state == AutoSkipState.Skipped

    private fun getWorkoutTimeDuration(): Long {
        return stretchingWorkoutDurationProgressViewModel.calculateWorkoutDuration(viewStateCurrentMediaIndex)
    }

    /**
     * The default reads isRest from the current state, so callers that are changing the rest state
     * pass it explicitly.
     */
    private fun toPlayState(canPlayNext: Boolean, isCurrentStateRest: Boolean = isRest) = when {
        isCurrentStateRest -> ControlsState.PlayingRest
        canPlayNext -> ControlsState.PlayingWithNext
        else -> ControlsState.PlayingWithStop
    }

    private fun toPauseState(canPlayNext: Boolean, isCurrentStateRest: Boolean = isRest) = when {
        isCurrentStateRest -> ControlsState.PausedRest
        canPlayNext -> ControlsState.PausedWithNext
        else -> ControlsState.PausedWithStop
    }

    /**
     * Shows the auto-skip pop-up to give user control over automatic tutorial skipping.
     *
     * Pauses playback and displays the pop-up.
     */
    fun emitShowAutoSkipState() {
        // Pauses through the same path as the menu pause, then stores NeedApproval. That value
        // blocks play and pause through canChangePlayingState until skipTutorial or emitQuitState
        // replaces it.
        computePlayingProperties(isPlaying = false, result = { controlState, exerciseProgressState, _, _, isControlsVisible ->
            viewModelScope.launch {
                _event.send(Event.ShowAutoSkip)
            }

            _viewState.update {
                val controlViewState = it.controlViewState.copy(controlsState = controlState)
                val progressState = it.progressState.toNoChangeState()

                it.copy(
                    mediaUriState = MediaUriState.NoChanges,
                    tutorialButtonState = TutorialState.NoChanges,
                    controlViewState = controlViewState,
                    progressState = progressState,
                    exerciseProgressState = exerciseProgressState,
                    exerciseNameState = ExerciseNameState.NoChanges,
                    autoSkipTutorial = AutoSkipState.NeedApproval, // Now user can 'enable' or 'disable' the 'AutoSkip' in the Pop Up
                    isControlsVisible = isControlsVisible
                )
            }
        })
    }

    // -------------------------------------------
    // Timers
    // -------------------------------------------

    private fun pauseWorkoutTimer() {
        stretchingWorkoutDurationProgressViewModel.pause()
    }

    private fun resumeWorkoutTimer() {
        stretchingWorkoutDurationProgressViewModel.resume()
    }

    private fun stopWorkoutTimer() {
        stretchingWorkoutDurationProgressViewModel.stop()
    }

    private fun startWorkoutTimer() {
        stretchingWorkoutDurationProgressViewModel.start()
    }

    /**
     * Collects time progress changes from [stretchingWorkoutDurationProgressViewModel].
     *
     * Runs on the default dispatcher and updates the UI on each time change.
     */
    private fun collectTimeTracker() {
        // Ticks are handled on the default dispatcher; _viewState.update accepts updates from any
        // thread.
        viewModelScope.launch(dispatcherProvider.default) {
            stretchingWorkoutDurationProgressViewModel.timeFlow.collect {
                onTimeChanged(it)
            }
        }
    }

    /**
     * Called as workout time progresses.
     *
     * Formats current time and emits a state update for the UI progress display.
     * Handles both positive and negative time values (absolute value is used).
     *
     * @param currentTimeProgress Elapsed workout time
     */
    fun onTimeChanged(currentTimeProgress: Long) {
        // The absolute value is taken, so a negative tick shows the same string as the positive
        // one.
        val currentTime = stretchingTimeMapper.toProgressTimeString(abs(currentTimeProgress))

        _viewState.update {
            val timeProgressState = TimeProgressState.Update(time = currentTime)
            val exerciseProgressState = getExerciseTimerProgressState()
            // Same rule as for rest ticks: the media update is reported once, and later time ticks
            // carry NoChanges.
            val mediaUriState = if (it.mediaUriState is MediaUriState.Update) {
                MediaUriState.NoChanges
            } else {
                it.mediaUriState
            }

            it.copy(
                mediaUriState = mediaUriState,
                tutorialButtonState = TutorialState.NoChanges,
                restState = RestState.NoChanges,
                timeProgressState = timeProgressState,
                exerciseProgressState = exerciseProgressState,
                countDownState = CountDownState.NoChanges,
                exerciseNameState = ExerciseNameState.NoChanges
            )
        }
    }

    private fun restartProgressState(mediaIndex: Int = viewStateCurrentMediaIndex): ExerciseProgressState {
        // Resets progress before reading it, so the returned state starts the item from zero.
        exerciseProgressViewModel.restart()
        return getExerciseTimerProgressState(mediaIndex)
    }

    private fun getExerciseTimerProgressState(mediaIndex: Int = viewStateCurrentMediaIndex): ExerciseProgressState {
        // Tutorials cast to null, and computeNextExerciseState receives null for them.
        val currentExercise = exerciseUiDataList[mediaIndex] as? StretchingWorkoutUiData.Exercise
        return exerciseProgressViewModel.computeNextExerciseState(currentExercise)
    }

    override fun onCleared() {
        // Releases the duration tracker before the base class clears the scope.
        stretchingWorkoutDurationProgressViewModel.clear()
        super.onCleared()
    }

    /**
     * Called when the countdown finishes.
     *
     * Starts the workout timer if the time progress is still in its initial state.
     */
    private fun onVideoStarted() {
        // Progress of Time: Start the timer
        if (_viewState.value.timeProgressState is TimeProgressState.Initial) {
            startWorkoutTimer()
        }
    }

    /**
     * Pauses workout playback and shows the quit confirmation pop-up.
     */
    fun pauseWorkoutAndShowQuit() {
        computePlayingProperties(
            isPlaying = false,
            result = ::emitQuitState
        )
    }

    /**
     * Resumes workout playback and hides the quit confirmation pop-up.
     */
    fun resumeWorkout() {
        // isPlaying true makes isQuit false, which hides the pop-up. After a user pause, playback
        // stays paused.
        computePlayingProperties(
            isPlaying = true,
            result = ::emitQuitState
        )
    }

    /**
     * Emits state for showing or hiding the quit confirmation pop-up.
     *
     * Sends an event to show the pop-up if [isQuit] is true, then updates the view state.
     *
     * @param controlsState Updated playback control state
     * @param exerciseProgressState Updated exercise progress state
     * @param isQuit Whether to show the quit pop-up
     * @param autoSkipState Updated auto-skip tutorial state
     * @param isControlsVisible Whether controls should be visible
     */
    fun emitQuitState(
        controlsState: ControlsState,
        exerciseProgressState: ExerciseProgressState,
        isQuit: Boolean,
        autoSkipState: AutoSkipState,
        isControlsVisible: Boolean
    ) {
        // The pop-up event is sent only when showing it; hiding it is expressed through
        // isQuitPopupVisible alone.
        if (isQuit) {
            viewModelScope.launch {
                _event.send(Event.ShowQuitPop)
            }
        }

        _viewState.update {
            val controlViewState = it.controlViewState.copy(controlsState = controlsState)
            val progressState = it.progressState.toNoChangeState()

            it.copy(
                tutorialButtonState = TutorialState.NoChanges,
                controlViewState = controlViewState,
                progressState = progressState,
                exerciseProgressState = exerciseProgressState,
                exerciseNameState = ExerciseNameState.NoChanges,
                isQuitPopupVisible = isQuit,
                autoSkipTutorial = autoSkipState,
                isControlsVisible = isControlsVisible
            )
        }
    }

    /**
     * Finishes the workout and shows the rating pop-up.
     */
    fun finishWorkout() {
        // Only the pop-up event is sent; the view state is left as it is.
        emitEvent(Event.ShowRate)
    }

    // -------------------------------------------
    // Events
    // -------------------------------------------

    /**
     * Called when user closes the workout activity.
     *
     * Sends the quit analytics event.
     */
    fun onClosed() {
        // Reports the index in use when the screen closes.
        stretchingWorkoutAnalyticsSender.sendQuitEvent(viewStateCurrentMediaIndex)
    }

    fun disableAllTutorial() {
        // The local skip and resume happen at once; persisting the preference runs afterwards in
        // its own coroutine.
        skipTutorialAndResume()

        viewModelScope.launch {
            stretchingAutoSkipTutorialViewModel.disableAllTutorial()
        }
    }

    fun onSkipThisTutorial() {
        skipTutorialAndResume()
    }

    /**
     * Skips the current tutorial and immediately resumes workout playback.
     *
     * Used by auto-skip pop-up options.
     */
    private fun skipTutorialAndResume() {
        // skipTutorial runs first so NeedApproval is replaced before resumeWorkout computes the
        // playing state. resumeWorkout also hides the quit flag.
        skipTutorial()
        resumeWorkout()
    }

    /**
     * Computes whether playback controls should be visible.
     *
     * Controls are visible if:
     * - Playback is currently paused, OR
     * - The visibility state has not hidden the controls
     *
     * @param controlsState Current playback control state
     * @return True if controls should be visible, false otherwise
     */
    private fun isControlsVisible(controlsState: ControlsState): Boolean {
        // Controls are hidden only while playing and after the visibility state has been set to an
        // Update with isVisible false. NotInitialized, any other state and every non-playing state
        // give true.
        val hideControlsState = stretchingWorkoutControlsVisibilityViewModel.controlsVisibilityState.value

        return when {
            controlsState.isPlaying() && hideControlsState !is ControlsVisibilityState.NotInitialized -> {
                when(hideControlsState) {
                    is ControlsVisibilityState.Update -> {
                        hideControlsState.isVisible
                    }
                    else -> true
                }
            }
            else -> true
        }
    }

    // -------------------------------------------
    // Orientation
    // -------------------------------------------

    /**
     * Called when device orientation changes (portrait <-> landscape).
     *
     * Reconstructs the entire view state for the current position, including:
     * - Tutorial state
     * - Progress indicators
     * - Rest state
     * - Control state
     * - Time progress preserved from before rotation
     *
     * Special handling for the forward-to-rest animation.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    fun onOrientationChanged() {
        val vs = _viewState.value
        // True whenever the current item is not the last one. Only then is the index of the next
        // forward step computed, stepping over a tutorial when auto-skip is on.
        val shouldSkipTutorial = (vs.currentMediaIndex < exerciseUiDataList.size - 1)

        val newCurrentMediaItemIndex = if (shouldSkipTutorial) {
            val nextMediaItemIndex = computeNextMediaIndex(false, vs.currentMediaIndex)
            computeNewCurrentMediaItemIndex(false, isTutorialSkipped(vs.autoSkipTutorial) && exerciseUiDataList[nextMediaItemIndex] is StretchingWorkoutUiData.Tutorial, nextMediaItemIndex)
        } else {
            null
        }
        val workoutUiData = if (shouldSkipTutorial) {
            exerciseUiDataList[newCurrentMediaItemIndex!!]
        } else {
            null
        }

        // Handle rest state during forward-to-rest animation
        if (vs.restState is RestState.AnimateForwardToRest && workoutUiData != null) {
            computeAndEmitRestViewStateOnOrientationChanged(vs.currentMediaIndex, newCurrentMediaItemIndex!!, workoutUiData, vs.controlViewState.controlsState)
            return
        }

        _viewState.update { vs ->
            val stageIndex = vs.progressState.exerciseIndex
            // progressState.exerciseIndex and exerciseProgress are carried over unchanged into the
            // rebuilt Initial state.
            val exerciseIndex = vs.progressState.exerciseProgress
            val nextExerciseUiData = if (vs.currentMediaIndex + 1 in exerciseUiDataList.indices) {
                exerciseUiDataList[vs.currentMediaIndex + 1]
            } else {
                exerciseUiDataList[vs.currentMediaIndex]
            }

            // While counting down, the tutorial area keeps its state and the exercise name is not
            // shown.
            val tutorialState = if (vs.countDownState is CountDownState.Visible) {
                TutorialState.NoChanges
            } else {
                // Get Tutorial text
                computeNewTutorialState(
                    (isTutorialSkipped(vs.autoSkipTutorial) && nextExerciseUiData is StretchingWorkoutUiData.Tutorial),
                    vs.currentMediaIndex,
                    isRest
                )
            }

            val progressState = ProgressState.Initial(
                exerciseCount = getTotalCountOfExercise(),
                exerciseIndex = stageIndex,
                exerciseProgress = exerciseIndex,
            )

            val controlViewState = vs.controlViewState.copy(isControlsEnabled = true)
            val exerciseNameState = if (vs.countDownState !is CountDownState.Visible && isRest.not()) {
                ExerciseNameState.Update(text = exerciseUiDataList[vs.currentMediaIndex].stageName)
            } else {
                ExerciseNameState.NoChanges
            }
            // A visible rest is rebuilt with its remaining seconds only while paused. While
            // playing, the next item is preloaded unless StayVisibleFromPrev must be kept.
            val restState = if (vs.restState is RestState.Visible && !isPlaying(vs.controlViewState.controlsState)) {
                RestState.Visible(seconds = (vs.restState as RestState.Visible).seconds, nextExerciseName = nextExerciseUiData.stageName, exerciseImageUrl = nextExerciseUiData.exerciseImageUrl)
            } else {
                if (vs.restState !is RestState.StayVisibleFromPrev) {
                    RestState.Preload(
                        nextExerciseName = nextExerciseUiData.stageName,
                        exerciseImageUrl = nextExerciseUiData.exerciseImageUrl
                    )
                } else {
                    RestState.StayVisibleFromPrev
                }
            }

            val totalDuration = stretchingTimeMapper.toProgressTimeString(vs.totalWorkoutDuration)
            // The time shown comes from the tracker, not from the stored state, so it matches the
            // running timer after rebuild.
            val currentTime = stretchingTimeMapper.toProgressTimeString(abs(stretchingWorkoutDurationProgressViewModel.currentTimeProgress))
            val timeProgressState = TimeProgressState.Initial(
                totalDuration = totalDuration,
                currentTime = currentTime
            )

            // Progress is rebuilt for the current item; tutorials pass null.
            val exerciseProgressState = exerciseProgressViewModel.computeInitialExerciseState(exerciseUiDataList[vs.currentMediaIndex] as? StretchingWorkoutUiData.Exercise)
            val isSkipVisible = tutorialState is TutorialState.Skip

            vs.copy(
                tutorialButtonState = tutorialState,
                controlViewState = controlViewState,
                restState = restState,
                progressState = progressState,
                timeProgressState = timeProgressState,
                exerciseProgressState = exerciseProgressState,
                exerciseNameState = exerciseNameState,
                isTutorial = isSkipVisible
            )
        }

        // Show visibility of Control buttons
        showControlButtons()
    }

    /**
     * Computes rest view state when forward animation to rest is in progress and orientation changes.
     *
     * This is a special case handling to properly display the rest screen mid-animation.
     */
    @Suppress("LongMethod")
    private fun computeAndEmitRestViewStateOnOrientationChanged(
        currentMediaIndex: Int,
        newMediaIndex: Int,
        nextWorkoutData: StretchingWorkoutUiData,
        currentControlsState: ControlsState
    ) {
        val mediaUriState = buildUpdateMediaUriState(nextWorkoutData)

        // Only the rest variants of the controls are used, keeping play or pause as it was.
        val controlsState = if (currentControlsState.isPlaying()) ControlsState.PlayingRest else ControlsState.PausedRest

        // Progress of Exercise
        val progressState = progressViewModel.buildProgressState(
            newMediaIndex,
            currentMediaIndex,
            exerciseUiDataList
        )

        val initialProgressState = ProgressState.Initial(
            exerciseCount = getTotalCountOfExercise(),
            exerciseIndex = progressState.exerciseIndex,
            exerciseProgress = progressState.exerciseProgress
        )

        val exerciseName = nextWorkoutData.stageName

        val duration = stretchingWorkoutDurationProgressViewModel.calculateWorkoutDuration(newMediaIndex)

        // Rest
        val restState = RestState.Visible(
            nextExerciseName = nextWorkoutData.stageName,
            exerciseImageUrl = nextWorkoutData.exerciseImageUrl
        )
        val tutorialState = TutorialState.Rest()

        val totalWorkoutDuration = stretchingTimeMapper.toProgressTimeString(viewState.value.totalWorkoutDuration)
        val initialTimeProgressState = TimeProgressState.Initial(
            totalDuration = totalWorkoutDuration,
            currentTime = stretchingTimeMapper.toProgressTimeString(duration)
        )

        // Stopped as in onVideoEnded when a rest begins.
        stopWorkoutTimer()

        _viewState.update {
            val controlViewState = it.controlViewState.copy(controlsState = controlsState, isControlsEnabled = true)

            // Rest progress bar
            val exerciseNameState = ExerciseNameState.Update(text = exerciseName)
            val exerciseProgressState = restartProgressState(newMediaIndex)
            val countDownState = CountDownState.NoChanges
            // The index moves to the item after the rest, matching the rule that during rest the
            // index points ahead.
            val currentMediaIndex = newMediaIndex
            val isControlsVisible = isControlsVisible(controlsState = controlsState)
            val isSkipVisible = false

            it.copy(
                mediaUriState = mediaUriState,
                tutorialButtonState = tutorialState,
                controlViewState = controlViewState,
                restState = restState,
                progressState = initialProgressState,
                timeProgressState = initialTimeProgressState,
                exerciseProgressState = exerciseProgressState,
                countDownState = countDownState,
                currentMediaIndex = currentMediaIndex,
                exerciseNameState = exerciseNameState,
                isControlsVisible = isControlsVisible,
                isTutorial = isSkipVisible
            )
        }

        // The rest timer runs only if playback was playing when the rotation happened.
        readyAndRestTimerViewModel.updateAndStartTimerIfNeeded(REST_SECONDS, currentControlsState.isPlaying())
    }

    /**
     * Restores the view state by rebuilding it the same way as on an orientation change.
     */
    fun restoreViewState() {
        onOrientationChanged()
    }

    /**
     * Shows the playback control buttons to the user.
     */
    fun showControlButtons() {
        val vs = _viewState.value

        // Control buttons are not shown while the countdown is visible
        if(vs.countDownState is CountDownState.Visible) {
            return
        }

        stretchingWorkoutControlsVisibilityViewModel.show(orientationManager.isPortraitOrientation())
    }

    /**
     * Called when the user clicks the 'Skip Stretching' button.
     *
     * Marks the workout as complete and transitions to the final stage state.
     */
    fun onSkipStretchingClicked() {
        completeWorkout()
    }

    /**
     * Calculates the media index to show when tutorials are skipped.
     *
     * @return Adjusted index that steps over a skipped tutorial
     */
    private fun computeNewCurrentMediaItemIndex(
        isGoingBack: Boolean,
        shouldSkipTutorial: Boolean,
        nextMediaItemIndex: Int
    ) = when {
        // Going back onto a skipped tutorial: step one more index back (or to 1 at the start)
        isGoingBack && shouldSkipTutorial -> {
            // Going back onto a skipped tutorial steps one more index back. At index 0 the
            // tutorial has nothing before it, so index 1 is used.
            if (nextMediaItemIndex == 0) {
                1
            } else {
                nextMediaItemIndex - 1
            }
        }

        // Going forward onto a skipped tutorial: step over it
        isGoingBack.not() && shouldSkipTutorial -> {
            // Going forward onto a skipped tutorial lands on the exercise after it. For example, a
            // tutorial at index 4 gives 5.
            nextMediaItemIndex + 1
        }

        // Use the next index by default
        else -> {
            nextMediaItemIndex
        }
    }

    // -------------------------------------------
    // Data classes
    // -------------------------------------------

    /**
     * One-time events sent to the Activity layer.
     *
     * These events cannot be represented in the ViewState and are sent through a Channel.
     */
    sealed class Event {
        /**
         * Signals that the quit pop-up should be shown to the user.
         */
        data object ShowQuitPop : Event()

        /**
         * Signals that the auto-skip pop-up should be shown to the user.
         *
         * Sent when user approval for auto-skipping tutorials is needed.
         */
        data object ShowAutoSkip : Event()

        /**
         * Instructs the Activity to navigate back to the previous screen.
         */
        data object GoBack : Event()

        /**
         * Signals that the rating pop-up should be shown after workout completion.
         */
        data object ShowRate : Event()
    }

    private companion object {
        /** Countdown time (in seconds) before the workout begins with the first exercise. */
        const val READY_SECONDS = 3

        /** Rest time (in seconds) between exercise groups. */
        const val REST_SECONDS = 15
    }
}
