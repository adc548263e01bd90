/*
 * Runs the fitness workout screen. It loads an ordered list of Tutorial, Exercise and Rest items
 * and moves a current index through that list. Each change is published as a copied
 * FitnessWorkoutViewState, and one-shot Events go out through a channel. One ready/rest timer
 * drives the opening countdown and then every rest. The duration helper pushes elapsed-time ticks,
 * and the auto-skip helper decides whether tutorials are hopped over. Index-based code relies on
 * the item list having been filled by loadCurrentProgram. Most updates set the one-shot sub-states
 * they don't change to NoChanges, so only the real change reads as new.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.video.VideoPlaybackState
import com.fensanix.kegel.common.sdk.orientation.OrientationManager
import com.fensanix.kegel.extensions.millisecondsToTruncatedSeconds
import com.fensanix.kegel.feature.fitness.workout.analytics.FitnessWorkoutAnalyticsSender
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.CompleteFitnessWorkoutUseCase
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.FitnessWorkoutDataUseCase
import com.fensanix.kegel.feature.fitness.workout.presentation.mapper.FitnessTimeMapper
import com.fensanix.kegel.feature.fitness.workout.presentation.mapper.mapToExerciseUiDataList
import com.fensanix.kegel.feature.fitness.workout.presentation.model.AutoSkipState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ControlViewState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ControlsState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ControlsVisibilityState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.CountDownState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ExerciseNameState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ExerciseProgressState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.FitnessWorkoutUiData
import com.fensanix.kegel.feature.fitness.workout.presentation.model.FitnessWorkoutUiDataNamed
import com.fensanix.kegel.feature.fitness.workout.presentation.model.FitnessWorkoutUiDataRest
import com.fensanix.kegel.feature.fitness.workout.presentation.model.FitnessWorkoutViewState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.MediaUriState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ProgressState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.RestState
import com.fensanix.kegel.stretching.workout.presentation.model.TimeProgressState
import com.fensanix.kegel.stretching.workout.presentation.model.TutorialState
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessAutoSkipTutorialViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessWorkoutControlsVisibilityViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessWorkoutDurationProgressViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessWorkoutExerciseProgressViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessWorkoutMediaUriViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessWorkoutProgressViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessWorkoutReadyAndRestTimerViewModel
import com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel.FitnessWorkoutSoundViewModel
import com.fensanix.kegel.framework.di.DispatcherProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * All helpers and use cases are injected. This class owns the shared view state and the item list,
 * and it calls the helpers in the order that each user action, timer emission or animation
 * callback needs. The init block launches every collector when the object is built.
 */
class FitnessWorkoutViewModel(
    private val fitnessWorkoutDataUseCase: FitnessWorkoutDataUseCase,
    private val readyAndRestTimerViewModel: FitnessWorkoutReadyAndRestTimerViewModel,
    private val progressViewModel: FitnessWorkoutProgressViewModel,
    private val fitnessWorkoutDurationProgressViewModel: FitnessWorkoutDurationProgressViewModel,
    private val exerciseProgressViewModel: FitnessWorkoutExerciseProgressViewModel,
    private val fitnessTimeMapper: FitnessTimeMapper,
    private val fitnessWorkoutSoundViewModel: FitnessWorkoutSoundViewModel,
    private val completeFitnessWorkoutUseCase: CompleteFitnessWorkoutUseCase,
    private val fitnessAutoSkipTutorialViewModel: FitnessAutoSkipTutorialViewModel,
    private val fitnessWorkoutControlsVisibilityViewModel: FitnessWorkoutControlsVisibilityViewModel,
    private val fitnessWorkoutMediaUriViewModel: FitnessWorkoutMediaUriViewModel,
    private val analyticsSender: FitnessWorkoutAnalyticsSender,
    private val orientationManager: OrientationManager,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {

    /**
     * Every change goes through update with copy. MutableStateFlow.update applies the lambda with
     * compare-and-set retries, so writes from the time collector on the default dispatcher and
     * from main-thread handlers are applied one at a time.
     */
    val _viewState = MutableStateFlow(FitnessWorkoutViewState.init())
    val viewState: StateFlow<FitnessWorkoutViewState> = _viewState.asStateFlow()

    /**
     * The default Channel is rendezvous, so send suspends until the screen receives; that is why
     * every send here is launched in viewModelScope. receiveAsFlow gives each event to a single
     * collector, so an event is consumed once.
     */
    val _event = Channel<Event>()
    val event: Flow<Event> = _event.receiveAsFlow()

    /**
     * Empty until loadCurrentProgram fills it. currentMediaIndex in the view state indexes into
     * this list, so getters such as isExercise need it loaded before they are read.
     */
    private val exerciseUiDataList = mutableListOf<FitnessWorkoutUiData>()

    /**
     * True only while the rest screen is Visible. Animation states such as AnimateForwardToRest or
     * AnimateForwardFromRest give false, and the default arguments of toPlayState and toPauseState
     * depend on this.
     */
    private val isRest: Boolean
        get() = _viewState.value.restState is RestState.Visible

    private val viewStateCurrentMediaIndex
        get() = _viewState.value.currentMediaIndex

    /**
     * Tutorial, Rest and RestSwitch items at the current index all give false.
     */
    private val isExercise: Boolean
        get() = exerciseUiDataList[viewStateCurrentMediaIndex] is FitnessWorkoutUiData.Exercise

    /**
     * Play/pause is locked while the auto-skip question waits for an answer or the quit popup is
     * open, so onPlayPauseClicked can't flip controls or timers behind a dialog.
     */
    private val canChangePlayingState: Boolean
        get() = _viewState.value.autoSkipTutorial != AutoSkipState.NeedApproval && !_viewState.value.isQuitPopupVisible

    /**
     * Auto-skip init runs on the io dispatcher. The other collectors run in viewModelScope's
     * default main context. loadCurrentProgram suspends for the data and then starts the 3-second
     * ready timer, whose emissions reach the collector started by collectReadyAndRestTimerEvents.
     */
    init {
        initAutoSkipTutorialViewModel()
        collectAutoSkipTutorialData()
        loadCurrentProgram()
        collectReadyAndRestTimerEvents()
        collectTimeTracker()
        initSoundAndSubscribe()
        collectControlsVisibilityState()
    }

    /**
     * Only the end of a media item is handled. Before the last index, a Tutorial, Rest or
     * RestSwitch item moves forward through onVideoEnded; an Exercise ending there does nothing in
     * this method. At or past the last index the workout completes. Example with 6 items: a
     * Tutorial ending at 2 moves to 3, and anything ending at 5 completes.
     */
    fun handlePlaybackState(playbackState: VideoPlaybackState) {
        if (playbackState == VideoPlaybackState.STATE_ENDED) {
            if (viewStateCurrentMediaIndex < exerciseUiDataList.size - 1
                && !isExercise
            ) {
                onVideoEnded()
            } else if (viewStateCurrentMediaIndex >= exerciseUiDataList.size - 1) {
                completeWorkout()
            }
        }
    }

    /**
     * Helper init runs on the io dispatcher, separate from the collectors that
     * collectAutoSkipTutorialData starts right after.
     */
    private fun initAutoSkipTutorialViewModel() {
        viewModelScope.launch(dispatcherProvider.io) {
            fitnessAutoSkipTutorialViewModel.init()
        }
    }

    /**
     * NeedApproval is not copied into the state here. emitShowAutoSkipState first pauses controls
     * and timers, sends ShowAutoSkip and then writes NeedApproval itself. Every other auto-skip
     * value is stored as it arrives.
     */
    private fun collectAutoSkipTutorialData() {

        viewModelScope.launch {
            fitnessAutoSkipTutorialViewModel.isShowExerciseTutorialEnabled.collect { autoSkipState ->
                if (autoSkipState is AutoSkipState.NeedApproval) {
                    emitShowAutoSkipState()
                } else {
                    _viewState.update { viewState ->
                        viewState.copy(autoSkipTutorial = autoSkipState)
                    }
                }
            }
        }

        // Skip requests from the helper become skipTutorial, which moves one item past the current
        // index.
        viewModelScope.launch {
            fitnessAutoSkipTutorialViewModel.skipTutorialEvent.collect {
                skipTutorial()
            }
        }
    }


    /**
     * The emitted visibility value is ignored. isControlsVisible rereads
     * controlsVisibilityState.value and combines it with the current controls state, so a hide
     * request only takes effect while playing.
     */
    private fun collectControlsVisibilityState() {
        viewModelScope.launch {
            fitnessWorkoutControlsVisibilityViewModel.controlsVisibilityState.collect {
                _viewState.update { viewState ->
                    viewState.copy(
                        isControlsVisible = isControlsVisible(viewState.controlViewState.controlsState)
                    )
                }
            }
        }
    }

    /**
     * Receives timer states once the countdown is no longer Visible. Finish leaves the rest for
     * the next item, Tick refreshes the remaining rest seconds, and NotInitialized is ignored.
     */
    fun handleRestTimerState(
        timerState: FitnessWorkoutReadyAndRestTimerViewModel.TimerState,
    ) {
        when (timerState) {
            FitnessWorkoutReadyAndRestTimerViewModel.TimerState.NotInitialized -> Unit
            FitnessWorkoutReadyAndRestTimerViewModel.TimerState.Finish -> {
                emitPlayNextFromRest()
            }

            is FitnessWorkoutReadyAndRestTimerViewModel.TimerState.Tick -> {
                emitRestTimerUpdate(timerState.secUntilFinished)
            }

        }
    }

    /**
     * Only restState gets new data. Progress, countdown, name and tutorial fields become NoChanges
     * so a tick doesn't re-emit them. A pending media Update becomes NoChanges so the same URI
     * change isn't sent on every tick, while Init or NoChanges are kept as they are.
     */
    private fun emitRestTimerUpdate(secUntilFinished: Int) {
        _viewState.update { viewState ->
            viewState.copy(
                restState = viewState.restState.toSameState(secUntilFinished),
                progressState = viewState.progressState.toNoChangeState(),
                exerciseProgressState = ExerciseProgressState.NoChanges,
                countDownState = CountDownState.NoChanges,
                mediaUriState = if (viewState.mediaUriState is MediaUriState.Update) {
                    MediaUriState.NoChanges
                } else viewState.mediaUriState,
                exerciseNameState = ExerciseNameState.NoChanges,
                tutorialButtonState = TutorialState.NoChanges,
            )
        }
    }

    /**
     * One button with three meanings, chosen by the current item. During an Exercise it rewinds to
     * its tutorial. During a Rest or RestSwitch it extends the rest. On a Tutorial it reports a
     * skip to the auto-skip helper, which may answer through skipTutorialEvent.
     */
    fun toggleTutorial() {
        val workoutData = exerciseUiDataList[_viewState.value.currentMediaIndex]
        when (workoutData) {
            is FitnessWorkoutUiData.Exercise -> showTutorial()
            is FitnessWorkoutUiData.Rest,
            is FitnessWorkoutUiData.RestSwitch -> increaseRestTime()

            is FitnessWorkoutUiData.Tutorial -> notifySkipTutorial()
        }
    }

    /**
     * Does not move the index itself. The move comes from skipTutorial, which the
     * skipTutorialEvent collector calls.
     */
    private fun notifySkipTutorial() {
        viewModelScope.launch {
            fitnessAutoSkipTutorialViewModel.userSkippedTutorial(viewStateCurrentMediaIndex)
        }
    }

    /**
     * Advances exactly one item without checking the type of the new item, keeps play or pause,
     * and treats the new item as non-rest. The old index is captured first because the update
     * replaces it and analytics reports where the skip happened. NeedApproval becomes NotSkipped,
     * which closes the auto-skip question; any other auto-skip value is kept.
     */
    fun skipTutorial() {
        val oldMediaIndex = viewStateCurrentMediaIndex
        _viewState.update { viewState ->

            val newCurrentMediaItemIndex = viewState.currentMediaIndex + 1
            val controlsState = viewState.controlViewState.controlsState
            val isPlaying = controlsState.isPlaying()
            // Next is possible only if the new index is not the last one. With 8 items, index 6
            // gives a Next control and index 7 gives a Stop control.
            val canPlayNext = newCurrentMediaItemIndex < exerciseUiDataList.size - 1
            val newControlState = if (isPlaying) {
                toPlayState(canPlayNext, isCurrentStateRest = false)
            } else {
                toPauseState(canPlayNext, isCurrentStateRest = false)
            }
            val newControlViewState = viewState.controlViewState.copy(
                controlsState = newControlState
            )

            // If the new index holds an Exercise, the hidden rest layer is primed with the
            // exercise after it; otherwise it uses the first Exercise from that index on.
            val restData = getNextExerciseDataForRest(newCurrentMediaItemIndex)
            val newRestState = RestState.Invisible(restData.stageName, restData.exerciseImageUrl)

            // The name comes from the first Exercise at or after the old index, so when a tutorial
            // is followed by its exercise, that exercise's name is shown.
            viewState.copy(
                restState = newRestState,
                progressState = viewState.progressState.toNoChangeState(),
                timeProgressState = computeUpdateTimeProgressState(newCurrentMediaItemIndex),
                exerciseNameState = ExerciseNameState.Update(getNextExerciseData(viewState.currentMediaIndex).stageName),
                currentMediaIndex = newCurrentMediaItemIndex,
                mediaUriState = fitnessWorkoutMediaUriViewModel.buildUpdateState(
                    exerciseUiDataList,
                    newCurrentMediaItemIndex
                ),
                tutorialButtonState = TutorialState.Show(),
                controlViewState = newControlViewState,
                autoSkipTutorial = if (viewState.autoSkipTutorial is AutoSkipState.NeedApproval) AutoSkipState.NotSkipped
                else viewState.autoSkipTutorial,
                isControlsVisible = isControlsVisible(newControlState),
                isTutorial = false,
            )
        }

        viewModelScope.launch {
            analyticsSender.sendSkipTutorialEvent(oldMediaIndex)
        }
    }

    /**
     * Rewinds to the nearest Tutorial before the current index and replays it.
     * take(currentIndex).last throws if there is no earlier Tutorial, so the current Exercise
     * needs one before it. Example: with [Tutorial, Exercise, Rest, Tutorial, Exercise] at index
     * 4, take(4) ends with the Tutorial at 3, so the index becomes 3. Exercise progress is
     * restarted before the update builds the new state.
     */
    private fun showTutorial() {
        val oldMediaIndex = viewStateCurrentMediaIndex

        // Progress manipulation
        exerciseProgressViewModel.restart()

        _viewState.update { viewState ->
            val currentIndex = exerciseUiDataList.indexOf(
                exerciseUiDataList.take(viewState.currentMediaIndex)
                    .last {
                        it is FitnessWorkoutUiData.Tutorial
                    }
            )
            // Skipped becomes ShowOneTutorial so this one requested tutorial plays despite
            // auto-skip. emitPlayNextMediaViewState turns it back into Skipped on the next
            // advance.
            val autoSkipState = if (viewState.autoSkipTutorial == AutoSkipState.Skipped) {
                AutoSkipState.ShowOneTutorial
            } else {
                viewState.autoSkipTutorial
            }
            // A replayed tutorial gets a WithNext control whatever the position, keeping only the
            // play or pause choice.
            val controlsState = if (viewState.controlViewState.controlsState.isPlaying()) {
                ControlsState.PlayingWithNext
            } else {
                ControlsState.PausedWithNext
            }
            val controlViewState = viewState.controlViewState.copy(
                controlsState = controlsState
            )
            val nextStageName = getNextExerciseData(viewState.currentMediaIndex).stageName
            // Progress is rebuilt from the old index to the tutorial index because this move goes
            // backwards.
            val newProgressState = progressViewModel.buildProgressState(
                currentIndex,
                viewState.currentMediaIndex,
                exerciseUiDataList
            )

            viewState.copy(
                countDownState = CountDownState.NoChanges,
                progressState = newProgressState,
                timeProgressState = computeUpdateTimeProgressState(currentIndex),
                exerciseNameState = ExerciseNameState.Update(text = nextStageName),
                currentMediaIndex = currentIndex,
                mediaUriState = fitnessWorkoutMediaUriViewModel.buildUpdateState(
                    exerciseUiDataList,
                    currentIndex
                ),
                tutorialButtonState = TutorialState.Skip(),
                controlViewState = controlViewState,
                exerciseProgressState = ExerciseProgressState.HideWithAnimation,
                autoSkipTutorial = autoSkipState,
                isTutorial = true
            )
        }

        // The workout clock is started only if controls are in a playing state after the rewind.
        startWorkoutTimerIfNeeded()

        viewModelScope.launch {
            analyticsSender.sendShowTutorialEvent(oldMediaIndex)
        }
    }

    /**
     * Acts only while the rest screen is Visible; in any other state the safe cast gives null and
     * the method returns. The Visible seconds are passed to increaseTimer. startTimerIfNeeded then
     * receives the current playing flag, so the timer start follows play or pause.
     */
    private fun increaseRestTime() {
        val viewState = _viewState.value
        val restState = viewState.restState as? RestState.Visible ?: return
        val secRestNeeded = restState.seconds
        readyAndRestTimerViewModel.increaseTimer(secRestNeeded)
        readyAndRestTimerViewModel.startTimerIfNeeded(viewState.controlViewState.controlsState.isPlaying())
    }

    /**
     * Moves the index forwards by default, or backwards with isGoingToOldState. It takes the raw
     * neighbour, may hop over a Tutorial when tutorials are Skipped, and then either enters a rest
     * or plays the next media. It also rebuilds controls, progress, name, elapsed time and media
     * for the chosen index.
     */
    private fun onVideoEnded(isGoingToOldState: Boolean = false) {
        val viewState = _viewState.value
        val oldMediaIndex = viewState.currentMediaIndex
        val nextMediaItemIndex = computeNextMediaIndex(isGoingToOldState, oldMediaIndex)
        val nextData = exerciseUiDataList[nextMediaItemIndex]
        // Entering a rest needs a forward move and a FitnessWorkoutUiDataRest target. A backward
        // move, or staying put at the last index, gives false. Example: old 3 and next 4 being a
        // Rest gives true; at the last index old and next are equal, so it gives false.
        val isRestDataGoingToShownLocal =
            oldMediaIndex < nextMediaItemIndex && nextData is FitnessWorkoutUiDataRest
        val isCurrentDataRest = exerciseUiDataList[oldMediaIndex] is FitnessWorkoutUiDataRest
        val isTimerStillRun =
            readyAndRestTimerViewModel.timerState.value is FitnessWorkoutReadyAndRestTimerViewModel.TimerState.Tick

        // Moving forward from a rest item while the rest timer still ticks does nothing, so the
        // end of that item's media doesn't end the rest early. The timer's Finish continues
        // through emitPlayNextFromRest instead.
        if (!isGoingToOldState && isCurrentDataRest && isTimerStillRun) return

        // The hop applies only when auto-skip is Skipped and the raw target is a Tutorial;
        // otherwise the raw target stands.
        val newCurrentMediaItemIndex = computeNewCurrentMediaItemIndex(
            isGoingToOldState,
            isTutorialSkipped(viewState.autoSkipTutorial) && exerciseUiDataList[nextMediaItemIndex] is FitnessWorkoutUiData.Tutorial,
            nextMediaItemIndex
        )

        // The helper is told the raw neighbour index, before any tutorial hop is applied.
        fitnessAutoSkipTutorialViewModel.indexChanged(nextMediaItemIndex)

        val canPlayNext = newCurrentMediaItemIndex < exerciseUiDataList.size - 1
        val controlsState = if (viewState.controlViewState.controlsState.isPlaying()) {
            toPlayState(canPlayNext, isCurrentStateRest = isRestDataGoingToShownLocal)
        } else {
            toPauseState(canPlayNext, isCurrentStateRest = isRestDataGoingToShownLocal)
        }
        val newProgressState = progressViewModel.buildProgressState(
            newCurrentMediaItemIndex,
            viewState.currentMediaIndex,
            exerciseUiDataList
        )

        // Items that are FitnessWorkoutUiDataNamed show their own stageName. Other items show the
        // name of the first Exercise from the new index on.
        val nextStageName = exerciseUiDataList[newCurrentMediaItemIndex].let { data ->
            if (data is FitnessWorkoutUiDataNamed) data.stageName
            else getNextExerciseData(newCurrentMediaItemIndex).stageName
        }
        // When a rest is entered, the name field is left unchanged.
        val newExerciseName =
            if (!isRestDataGoingToShownLocal) ExerciseNameState.Update(nextStageName)
            else ExerciseNameState.NoChanges

        // The elapsed-time label is computed by the duration helper for the new index, not taken
        // from the running clock.
        val newCurrentDuration = fitnessTimeMapper.toProgressTimeString(
            fitnessWorkoutDurationProgressViewModel.calculateWorkoutDuration(newCurrentMediaItemIndex)
        )

        val newMediaUri = fitnessWorkoutMediaUriViewModel.buildUpdateState(
            exerciseUiDataList,
            newCurrentMediaItemIndex,
        )
        // Rest branch: the workout clock stops before the rest state is written. The rest timer is
        // then loaded with the rest duration, converted by millisecondsToTruncatedSeconds, and
        // receives the earlier playing flag to decide whether to start.
        if (isRestDataGoingToShownLocal) {
            val restWorkoutData = nextData as FitnessWorkoutUiDataRest

            stopWorkoutTimer()

            emitRestViewState(
                newMediaUri,
                newCurrentMediaItemIndex,
                controlsState,
                newProgressState,
                newExerciseName,
                newCurrentDuration,
                restWorkoutData,
            )

            readyAndRestTimerViewModel.updateAndStartTimerIfNeeded(
                restWorkoutData.duration.millisecondsToTruncatedSeconds(),
                viewState.controlViewState.controlsState.isPlaying()
            )
        } else {
            // Non-rest branch: the new media plays, and the clock starts afterwards only if
            // controls are playing. The tutorial button becomes Skip on a Tutorial and Show
            // elsewhere.
            emitPlayNextMediaViewState(
                newMediaUri,
                newCurrentMediaItemIndex,
                controlsState,
                newProgressState,
                newExerciseName,
                newCurrentDuration,
                computeNewTutorialState(newCurrentMediaItemIndex),
                isGoingToOldState,
            )

            startWorkoutTimerIfNeeded()
        }
    }

    /**
     * Forward moves add one but stop at the last index, so at the end the next index equals the
     * old one. Example with 5 items: 2 becomes 3, and 4 stays 4.
     */
    private fun computeNextMediaIndex(isGoingToOldState: Boolean, oldMediaIndex: Int): Int =
        if (isGoingToOldState) {
            computeGoingBackMediaIndex(oldMediaIndex)
        } else if (oldMediaIndex < exerciseUiDataList.size - 1) {
            oldMediaIndex + 1
        } else {
            oldMediaIndex
        }

    /**
     * Backward moves jump over a rest directly before the current item, landing two back, and stay
     * at 0 at the start. Example: old 6 with item 5 a Rest gives 4; old 6 with item 5 an Exercise
     * gives 5; old 0 gives 0.
     */
    private fun computeGoingBackMediaIndex(oldMediaIndex: Int): Int =
        if (oldMediaIndex == 0) {
            0
        } else {
            if (exerciseUiDataList[oldMediaIndex - 1] is FitnessWorkoutUiDataRest) {
                oldMediaIndex - 2
            } else {
                oldMediaIndex - 1
            }
        }

    /**
     * The inner function checks the target's type again, so emitPlayNextFromRest can pass only the
     * Skipped flag without checking for a Tutorial itself.
     */
    private fun computeNewCurrentMediaItemIndex(
        isGoingToOldState: Boolean,
        isNeedSkipNextTutorial: Boolean,
        nextMediaItemIndex: Int
    ): Int {
        return when {
            isNeedSkipNextTutorial -> computeNextMediaIndexWhenTutorialsSkipped(
                isGoingToOldState,
                nextMediaItemIndex
            )
            else -> nextMediaItemIndex
        }
    }

    /**
     * Hops over a Tutorial. Forwards it goes to the item after it. Backwards it goes two further
     * back, or one forward when the Tutorial sits at index 2 or below. Examples: forward from a
     * Tutorial at 4 gives 5, back from 4 gives 2, back from 1 gives 2. Exercise, Rest and
     * RestSwitch targets come back unchanged.
     */
    private fun computeNextMediaIndexWhenTutorialsSkipped(
        isGoingToOldState: Boolean,
        nextMediaItemIndex: Int,
    ): Int {
        val nextMediaItemIndexWhenGoingOld = if (nextMediaItemIndex <= 2) 1 else -2
        return when (exerciseUiDataList[nextMediaItemIndex]) {
            is FitnessWorkoutUiData.Tutorial -> {
                nextMediaItemIndex + if (isGoingToOldState) {
                    nextMediaItemIndexWhenGoingOld
                } else {
                    1
                }
            }

            is FitnessWorkoutUiData.Exercise -> nextMediaItemIndex
            is FitnessWorkoutUiData.Rest,
            is FitnessWorkoutUiData.RestSwitch -> nextMediaItemIndex
        }
    }

    /**
     * A Tutorial gets Skip so the button skips it; every other item gets Show.
     */
    private fun computeNewTutorialState(newCurrentMediaItemIndex: Int) =
        when (exerciseUiDataList[newCurrentMediaItemIndex]) {
            is FitnessWorkoutUiData.Tutorial -> TutorialState.Skip()
            is FitnessWorkoutUiData.Exercise,
            is FitnessWorkoutUiData.Rest,
            is FitnessWorkoutUiData.RestSwitch -> {
                TutorialState.Show()
            }
        }

    /**
     * Builds the rest-screen state at the rest index. The tutorial button is unchanged when the
     * rest length is editable and Invisible otherwise. restartProgressState resets the exercise
     * progress helper inside the update, and the cast to Exercise gives null for the rest item.
     * isTutorial is cleared.
     */
    private fun emitRestViewState(
        mediaUriState: MediaUriState,
        currentMediaItemIndex: Int,
        controlState: ControlsState,
        progressState: ProgressState,
        exerciseNameState: ExerciseNameState,
        currentDuration: String,
        restWorkoutData: FitnessWorkoutUiDataRest
    ) {
        _viewState.update { viewState ->
            val restState = RestState.Visible(restWorkoutData.duration.millisecondsToTruncatedSeconds())
            val tutorialState = if (restWorkoutData.isDurationEditable) {
                TutorialState.NoChanges
            } else {
                TutorialState.Invisible
            }
            val controlViewState = viewState.controlViewState.copy(
                controlsState = controlState
            )
            val timeProgressState = TimeProgressState.Update(currentDuration)
            val newProgressState = restartProgressState(
                mediaIndex = currentMediaItemIndex,
            )

            viewState.copy(
                mediaUriState = mediaUriState,
                restState = restState,
                countDownState = CountDownState.NoChanges,
                controlViewState = controlViewState,
                timeProgressState = timeProgressState,
                tutorialButtonState = tutorialState,
                exerciseProgressState = newProgressState,
                progressState = progressState,
                currentMediaIndex = currentMediaItemIndex,
                exerciseNameState = exerciseNameState,
                isControlsVisible = isControlsVisible(controlState),
                isTutorial = false,
            )
        }
    }

    /**
     * restState is chosen from the state before this update. Leaving a Visible rest animates back
     * or forward depending on direction; otherwise the rest layer preloads the upcoming exercise's
     * name and image. ShowOneTutorial returns to Skipped, so only one tutorial is forced. Exercise
     * progress is restarted before the new progress state is built for the new index.
     */
    private fun emitPlayNextMediaViewState(
        mediaUriState: MediaUriState,
        currentMediaItemIndex: Int,
        controlState: ControlsState,
        progressState: ProgressState,
        exerciseNameState: ExerciseNameState,
        currentDuration: String,
        tutorialState: TutorialState,
        isGoingToOldState: Boolean,
    ) {
        val viewState = _viewState.value

        val nextMediaData = getNextExerciseDataForRest(currentMediaItemIndex)

        val restState = if (viewState.restState is RestState.Visible && isGoingToOldState) {
            RestState.AnimateRewindFromRest
        } else if (viewState.restState is RestState.Visible && !isGoingToOldState) {
            RestState.AnimateForwardFromRest
        } else {
            RestState.Preload(nextMediaData.stageName, nextMediaData.exerciseImageUrl)
        }
        val autoSkipState = if (viewState.autoSkipTutorial is AutoSkipState.ShowOneTutorial) {
            AutoSkipState.Skipped
        } else {
            viewState.autoSkipTutorial
        }

        // Progress manipulation
        exerciseProgressViewModel.restart()

        _viewState.update { viewState ->
            val controlViewState = viewState.controlViewState.copy(
                controlsState = controlState
            )
            val newTimeProgressState = TimeProgressState.Update(currentDuration)
            val newProgressState = getExerciseTimerProgressState(
                mediaIndex = currentMediaItemIndex,
            )

            viewState.copy(
                mediaUriState = mediaUriState,
                tutorialButtonState = tutorialState,
                controlViewState = controlViewState,
                restState = restState,
                currentMediaIndex = currentMediaItemIndex,
                exerciseProgressState = newProgressState,
                progressState = progressState,
                countDownState = CountDownState.NoChanges,
                exerciseNameState = exerciseNameState,
                autoSkipTutorial = autoSkipState,
                timeProgressState = newTimeProgressState,
                isControlsVisible = isControlsVisible(controlState),
                isTutorial = tutorialState is TutorialState.Skip,
            )
        }
    }

    /**
     * Toggles play and pause. The rest timer follows the rest controls directly. The workout clock
     * pauses when playing and resumes only outside a Visible rest. Exercise progress gets Pause or
     * Resume only on an Exercise item. isPausedByUser records a manual pause, which
     * computePlayingProperties checks before resuming on continuePlay.
     */
    fun onPlayPauseClicked() {
        if (canChangePlayingState) {
            showControlButtons()
            when (_viewState.value.controlViewState.controlsState) {
                ControlsState.PausedRest -> readyAndRestTimerViewModel.resumeTimer()
                ControlsState.PlayingRest -> readyAndRestTimerViewModel.pauseTimer()
                else -> Unit
            }
            val isPlaying = isPlaying(_viewState.value.controlViewState.controlsState)
            if (isPlaying) {
                pauseWorkoutTimer()
            } else if (!isRest) {
                resumeWorkoutTimer()
            }

            val exerciseProgressState = if (isExercise && isPlaying) {
                ExerciseProgressState.Pause
            } else if (isExercise && !isPlaying) {
                ExerciseProgressState.Resume
            } else {
                ExerciseProgressState.NoChanges
            }

            // toOppositeState flips the controls state read before the update, which is the same
            // state the branches above used.
            val newControlState = viewState.value.controlViewState.controlsState.toOppositeState()
            _viewState.update { viewState ->
                viewState.copy(
                    controlViewState = viewState.controlViewState.copy(
                        controlsState = newControlState
                    ),
                    exerciseProgressState = exerciseProgressState,
                    isPausedByUser = !newControlState.isPlaying(),
                    progressState = viewState.progressState.toNoChangeState(),
                    countDownState = CountDownState.NoChanges,
                    exerciseNameState = ExerciseNameState.NoChanges,
                    tutorialButtonState = TutorialState.NoChanges
                )
            }
        }
    }

    /**
     * During a Visible rest, the rest timer stops and the index moves back. Otherwise the
     * auto-skip helper is told the item will change and exercise progress restarts. Then either
     * the index moves back, or the current media restarts with the time label reset to this
     * index's duration.
     */
    fun onPreviousClicked(playbackPosition: Long) {
        showControlButtons()
        if (isRest) {
            readyAndRestTimerViewModel.stopTimer()
            onVideoEnded(isGoingToOldState = true)
        } else {
            val currentMediaItemData =  exerciseUiDataList[viewStateCurrentMediaIndex]

            fitnessAutoSkipTutorialViewModel.itemWillBeChanged(currentMediaItemData)

            // Progress manipulation
            exerciseProgressViewModel.restart()

            // Under 3000 goes to the previous item. Example: 2500 moves back one item, while 4200
            // restarts the current one.
            if (playbackPosition < 3000) {
                onVideoEnded(isGoingToOldState = true)

            } else {
                val currentTimeProgress = workoutTimeDuration

                val currentDuration =
                    fitnessTimeMapper.toProgressTimeString(currentTimeProgress)

                _viewState.update { viewState ->
                    viewState.copy(
                        mediaUriState = fitnessWorkoutMediaUriViewModel.buildUpdateState(
                            exerciseUiDataList,
                            viewState.currentMediaIndex,
                        ),
                        timeProgressState = TimeProgressState.Update(currentDuration),
                        exerciseProgressState = getExerciseTimerProgressState(),
                        progressState = viewState.progressState.toNoChangeState(),
                        tutorialButtonState = TutorialState.NoChanges,
                        countDownState = CountDownState.NoChanges,
                        exerciseNameState = ExerciseNameState.NoChanges,
                    )
                }

                startWorkoutTimerIfNeeded()
            }
        }
    }


    /**
     * During a Visible rest, stops the rest timer and goes on to the next item. Otherwise, if Next
     * is available, a forward move into a rest first plays only the to-rest animation;
     * onForwardAnimationToRestEnded later makes the move through onVideoEnded. Any other target
     * moves at once. Without Next, it pauses and asks to quit.
     */
    fun onNextClicked() {
        showControlButtons()
        val canPlayNext = _viewState.value.controlViewState.controlsState.canPlayNext
        if (isRest) {
            readyAndRestTimerViewModel.stopTimer()
            emitPlayNextFromRest()
        } else if (canPlayNext) {
            fitnessAutoSkipTutorialViewModel.itemWillBeChanged(
                exerciseUiDataList[viewStateCurrentMediaIndex]
            )
            val oldMediaIndex = _viewState.value.currentMediaIndex
            val nextMediaItemIndex = computeNextMediaIndex(false, oldMediaIndex)
            val nextData = exerciseUiDataList[nextMediaItemIndex]
            val isRestDataGoingToShownLocal =
                oldMediaIndex < nextMediaItemIndex && nextData is FitnessWorkoutUiDataRest

            if (isRestDataGoingToShownLocal) {
                emitAnimateForwardToRestViewState(nextData as FitnessWorkoutUiDataRest)

            } else {
                onVideoEnded()
            }
        } else {
            pauseWorkoutAndShowQuit()
        }
    }

    /**
     * Starts the transition into a rest without changing currentMediaIndex or the media. The name
     * already shows the rest item's stageName and exercise progress hides with animation. Editable
     * rests show the Rest tutorial button; fixed ones hide it.
     */
    private fun emitAnimateForwardToRestViewState(
        nextWorkoutData: FitnessWorkoutUiDataRest,
    ) {
        _viewState.update { viewState ->
            val tutorialState = if (nextWorkoutData.isDurationEditable) {
                TutorialState.Rest()
            } else {
                TutorialState.Invisible
            }
            val restState = RestState.AnimateForwardToRest(
                seconds = nextWorkoutData.duration.millisecondsToTruncatedSeconds(),
            )

            viewState.copy(
                mediaUriState = MediaUriState.NoChanges,
                countDownState = CountDownState.NoChanges,
                tutorialButtonState = tutorialState,
                restState = restState,
                exerciseProgressState = ExerciseProgressState.HideWithAnimation,
                exerciseNameState = ExerciseNameState.Update(nextWorkoutData.stageName),
                isTutorial = false,
            )
        }
    }

    /**
     * isControlsEnabled is false while a transition animation runs. It is set back to true when the
     * animation ends.
     */
    fun onTransitionAnimationStarted() {
        // All other one-shot fields become NoChanges, so only the disable is reported.
        _viewState.update { viewState ->
            viewState.copy(
                mediaUriState = MediaUriState.NoChanges,
                controlViewState = viewState.controlViewState.copy(
                    isControlsEnabled = false
                ),
                exerciseProgressState = ExerciseProgressState.NoChanges,
                exerciseNameState = ExerciseNameState.NoChanges,
                tutorialButtonState = TutorialState.NoChanges
            )
        }
    }

    /**
     * After the countdown animation, only the controls need to come back on.
     */
    fun onForwardAnimationFromCountdownEnded() {
        emitControlsEnabledViewState()
    }

    /**
     * Order matters: controls are re-enabled first, then onVideoEnded makes the forward move that
     * the animation showed, entering the rest and loading its timer.
     */
    fun onForwardAnimationToRestEnded() {
        emitControlsEnabledViewState()
        onVideoEnded()
    }

    /**
     * Rest data is read from the index before the update. The rest layer becomes Invisible but
     * keeps the next exercise's name and image, and controls are re-enabled with their current
     * state.
     */
    fun onForwardAnimationFromRestEnded() {
        val viewState = _viewState.value

        val restData = getNextExerciseDataForRest(viewState.currentMediaIndex)
        _viewState.update { viewState ->
            val newRestState = RestState.Invisible(restData.stageName, restData.exerciseImageUrl)
            val controlViewState =  viewState.controlViewState.copy(
                controlsState = viewState.controlViewState.controlsState,
                isControlsEnabled = true
            )

            viewState.copy(
                mediaUriState = MediaUriState.NoChanges,
                restState = newRestState,
                controlViewState = controlViewState,
                exerciseProgressState = ExerciseProgressState.NoChanges,
                countDownState = CountDownState.NoChanges,
                exerciseNameState = ExerciseNameState.NoChanges,
                tutorialButtonState = TutorialState.NoChanges
            )
        }
    }

    /**
     * Like the countdown case, it only re-enables the controls.
     */
    fun onRewindAnimationFromRestEnded() {
        emitControlsEnabledViewState()
    }

    /**
     * Shared by the animation-end handlers. It copies the controls state unchanged and sets
     * isControlsEnabled back to true, undoing onTransitionAnimationStarted.
     */
    private fun emitControlsEnabledViewState() {
        _viewState.update { viewState ->
            viewState.copy(
                mediaUriState = MediaUriState.NoChanges,
                controlViewState = viewState.controlViewState.copy(
                    controlsState = viewState.controlViewState.controlsState,
                    isControlsEnabled = true
                ),
                exerciseProgressState = ExerciseProgressState.NoChanges,
                exerciseNameState = ExerciseNameState.NoChanges,
                tutorialButtonState = TutorialState.NoChanges,
            )
        }
    }

    /**
     * Leaves a rest for the following item, all inside one update. The target is current + 1, or
     * one further when auto-skip is Skipped and that item is a Tutorial. Example: a rest at 5 with
     * a Tutorial at 6 while Skipped gives 7. Controls are rebuilt as non-rest. A rest layer that
     * was only Preload goes Invisible; anything else plays the forward-from-rest animation.
     */
    private fun emitPlayNextFromRest() {
        _viewState.update { viewState ->
            val isTutorialSkipped = isTutorialSkipped(viewState.autoSkipTutorial)
            val oldMediaIndex = viewState.currentMediaIndex
            val nextMediaItemIndex = computeNewCurrentMediaItemIndex(
                isGoingToOldState = false,
                isNeedSkipNextTutorial = isTutorialSkipped,
                nextMediaItemIndex = oldMediaIndex + 1,
            )
            val newTutorialState = computeNewTutorialState(nextMediaItemIndex)
            val isPlaying = viewState.controlViewState.controlsState.isPlaying()
            val canPlayNext = nextMediaItemIndex < exerciseUiDataList.size - 1
            val controlsState = if (isPlaying) {
                toPlayState(canPlayNext, isCurrentStateRest = false)
            } else {
                toPauseState(canPlayNext, isCurrentStateRest = false)
            }
            val newControlViewState = viewState.controlViewState.copy(
                controlsState = controlsState
            )
            // The name comes from the first Exercise at or after the rest's own index.
            val nextMediaData = getNextExerciseData(viewState.currentMediaIndex)
            val restState = if (viewState.restState is RestState.Preload) {
                RestState.Invisible()
            } else {
                RestState.AnimateForwardFromRest
            }

            viewState.copy(
                countDownState = CountDownState.NoChanges,
                restState = restState,
                currentMediaIndex = nextMediaItemIndex,
                tutorialButtonState = newTutorialState,
                controlViewState = newControlViewState,
                progressState = viewState.progressState.toNoChangeState(),
                exerciseNameState = ExerciseNameState.Update(nextMediaData.stageName),
                mediaUriState = fitnessWorkoutMediaUriViewModel.buildUpdateState(
                    exerciseUiDataList,
                    nextMediaItemIndex,
                ),
                isControlsVisible = isControlsVisible(controlsState),
                exerciseProgressState = getExerciseTimerProgressState(
                    mediaIndex = nextMediaItemIndex,
                ),
                isTutorial = newTutorialState is TutorialState.Skip,
            )
        }

        // start with WorkoutTime only if in Playing session
        val controlsState = _viewState.value.controlViewState.controlsState
        if (controlsState == ControlsState.PlayingWithNext || controlsState == ControlsState.PlayingWithStop) {
            resumeWorkoutTimer()
        }
    }

    /**
     * External play signal. It is ignored while a dialog is pending, and computePlayingProperties
     * refuses to continue after a manual pause.
     */
    fun continuePlay() {
        handlePlayingStateChanged(isContinueVideoPlay = true)
    }

    fun pausePlay() {
        handlePlayingStateChanged(isContinueVideoPlay = false)
    }

    /**
     * Only the controls state, exercise progress and visibility are written. The quit flag and
     * auto-skip value from computePlayingProperties are dropped, so an external pause never opens
     * the quit popup.
     */
    private fun handlePlayingStateChanged(
        isContinueVideoPlay: Boolean,
    ) {
        if (_viewState.value.isQuitPopupVisible ||
            _viewState.value.autoSkipTutorial is AutoSkipState.NeedApproval
        ) {
            // Ignore the event while the quit or auto-skip popup is shown.
            return
        }

        computePlayingProperties(isContinueVideoPlay) { newControlState, newWorkoutProgressStateState, _, _, isControlsVisible ->
            emitPlayingState(newControlState, newWorkoutProgressStateState, isControlsVisible)
        }
    }

    /**
     * Applies play or pause to the countdown, rest and workout timers and passes the resulting
     * view values to the callback; the caller writes them. Continuing is refused after a manual
     * pause. During the ready countdown, controls stay Init and their visibility follows portrait
     * orientation. The third value is true exactly for a pause, and emitQuitState uses it to open
     * the quit popup.
     */
    private fun computePlayingProperties(
        isContinueVideoPlay: Boolean,
        result: (
            newControlState: ControlsState,
            newWorkoutProgressState: ExerciseProgressState,
            isShowCommands: Boolean,
            newAutoSkipState: AutoSkipState,
            isControlsVisible: Boolean,
        ) -> Unit,
    ) {
        val viewState = _viewState.value
        val isNeedContinuePlayback = isContinueVideoPlay && !_viewState.value.isPausedByUser
        val canPlayNext = viewState.controlViewState.controlsState.canPlayNext
        val isCountdown = viewState.countDownState is CountDownState.Visible

        // Timer side effects run before the callback, so the timers already match when the caller
        // writes the new state.
        updateCountDownTimerState(isCountdown, isContinueVideoPlay)
        updateRestTimerState(viewState, isNeedContinuePlayback)

        // Exercise progress changes only on an Exercise item: Resume when continuing, Pause
        // otherwise.
        val newWorkoutProgressState = if (isExercise && isNeedContinuePlayback) {
            ExerciseProgressState.Resume
        } else if (isExercise) {
            ExerciseProgressState.Pause
        } else {
            ExerciseProgressState.NoChanges
        }
        val newControlState = when {
            isCountdown -> ControlsState.Init
            isNeedContinuePlayback -> toPlayState(canPlayNext)
            else -> toPauseState(canPlayNext)
        }

        // Skipped is kept; any other value, including NeedApproval and ShowOneTutorial, becomes
        // NotSkipped. Only the emitQuitState paths store this value.
        val newAutoSkipState = if (isTutorialSkipped(viewState.autoSkipTutorial)) {
            viewState.autoSkipTutorial
        } else {
            AutoSkipState.NotSkipped
        }

        updateWorkoutTimerState(isNeedContinuePlayback, isCountdown)

        val isControlsVisible = if (isCountdown) {
            orientationManager.isPortraitOrientation()
        } else {
            isControlsVisible(newControlState)
        }

        result(
            newControlState,
            newWorkoutProgressState,
            !isContinueVideoPlay,
            newAutoSkipState,
            isControlsVisible
        )
    }

    /**
     * Writes the three values computed for an external play or pause and resets the one-shot
     * fields.
     */
    private fun emitPlayingState(
        controlsState: ControlsState,
        exerciseProgressState: ExerciseProgressState,
        isControlsVisible: Boolean,
    ) {
        _viewState.update { viewState ->
            viewState.copy(
                controlViewState = viewState.controlViewState.copy(
                    controlsState = controlsState
                ),
                progressState = viewState.progressState.toNoChangeState(),
                exerciseProgressState = exerciseProgressState,
                mediaUriState = MediaUriState.NoChanges,
                exerciseNameState = ExerciseNameState.NoChanges,
                tutorialButtonState = TutorialState.NoChanges,
                isControlsVisible = isControlsVisible,
            )
        }
    }


    /**
     * On every continue during the countdown, the timer is set to 3 and then resumed; a pause just
     * pauses it. Outside the countdown nothing happens.
     */
    private fun updateCountDownTimerState(
        isCountdown: Boolean,
        isContinueVideoPlay: Boolean,
    ) {
        when {
            isCountdown && isContinueVideoPlay -> {
                readyAndRestTimerViewModel.updateTimer(3)
                readyAndRestTimerViewModel.resumeTimer()
            }

            isCountdown && !isContinueVideoPlay -> {
                readyAndRestTimerViewModel.pauseTimer()
            }

            else -> Unit
        }
    }

    /**
     * Acts only on a Visible rest: resume when playback continues, pause otherwise. Rest animation
     * and hidden states are left alone.
     */
    private fun updateRestTimerState(
        viewState: FitnessWorkoutViewState,
        isNeedContinuePlayback: Boolean,
    ) {
        when {
            viewState.restState is RestState.Visible && isNeedContinuePlayback -> {
                readyAndRestTimerViewModel.resumeTimer()
            }

            viewState.restState is RestState.Visible && !isNeedContinuePlayback -> {
                readyAndRestTimerViewModel.pauseTimer()
            }

            else -> Unit
        }
    }

    /**
     * A continue resumes the workout clock only outside rest and countdown; a pause pauses it in
     * every case.
     */
    private fun updateWorkoutTimerState(
        isNeedContinuePlayback: Boolean,
        isCountdown: Boolean,
    ) {
        if (isNeedContinuePlayback) {
            if (!isRest && !isCountdown) {
                resumeWorkoutTimer()
            }
        } else {
            pauseWorkoutTimer()
        }
    }

    /**
     * Counts only PlayingWithNext and PlayingWithStop, so PlayingRest reads as not playing here.
     */
    private fun isPlaying(controlState: ControlsState) =
        controlState == ControlsState.PlayingWithNext ||
                controlState == ControlsState.PlayingWithStop

    /**
     * Only Skipped counts. ShowOneTutorial, while one tutorial is being forced, reads as not
     * skipped.
     */
    private fun isTutorialSkipped(autoSkipTutorial: AutoSkipState) =
        autoSkipTutorial == AutoSkipState.Skipped

    /**
     * Duration computed by the helper for the current index, not the live clock value.
     */
    private val workoutTimeDuration: Long
        get() = fitnessWorkoutDurationProgressViewModel.calculateWorkoutDuration(
            viewStateCurrentMediaIndex)

    /**
     * Rest comes before the Next/Stop choice. The default reads the live rest flag, so callers
     * moving to a new item pass isCurrentStateRest explicitly. Example: canPlayNext false and not
     * rest gives PlayingWithStop.
     */
    private fun toPlayState(
        canPlayNext: Boolean,
        isCurrentStateRest: Boolean = isRest
    ): ControlsState {
        return when {
            isCurrentStateRest -> ControlsState.PlayingRest
            canPlayNext -> ControlsState.PlayingWithNext
            else -> ControlsState.PlayingWithStop
        }
    }

    /**
     * Same priority as toPlayState. Example: canPlayNext true and rest gives PausedRest, with
     * canPlayNext ignored.
     */
    private fun toPauseState(
        canPlayNext: Boolean,
        isCurrentStateRest: Boolean = isRest
    ): ControlsState {
        return when {
            isCurrentStateRest -> ControlsState.PausedRest
            canPlayNext -> ControlsState.PausedWithNext
            else -> ControlsState.PausedWithStop
        }
    }

    /**
     * Pauses through computePlayingProperties(false), sends ShowAutoSkip and stores NeedApproval.
     * NeedApproval then blocks onPlayPauseClicked and the external play events until skipTutorial
     * or an emitQuitState path replaces it.
     */
    fun emitShowAutoSkipState() {
        computePlayingProperties(false) { newControlState, newWorkoutProgressState, _, _, isControlsVisible ->
            viewModelScope.launch {
                _event.send(Event.ShowAutoSkip)
            }
            _viewState.update { viewState ->
                viewState.copy(
                    controlViewState = viewState.controlViewState.copy(
                        controlsState = newControlState
                    ),
                    progressState = viewState.progressState.toNoChangeState(),
                    exerciseProgressState = newWorkoutProgressState,
                    autoSkipTutorial = AutoSkipState.NeedApproval,
                    mediaUriState = MediaUriState.NoChanges,
                    exerciseNameState = ExerciseNameState.NoChanges,
                    tutorialButtonState = TutorialState.NoChanges,
                    isControlsVisible = isControlsVisible
                )
            }
        }
    }

    /**
     * Resets the exercise progress helper, then builds the progress state for the given index.
     * Callers use it when entering a new item.
     */
    private fun restartProgressState(
        mediaIndex: Int = viewStateCurrentMediaIndex,
    ): ExerciseProgressState {
        exerciseProgressViewModel.restart()
        return getExerciseTimerProgressState(mediaIndex)
    }

    /**
     * A non-Exercise item passes null to the helper. isPlaying is read live from the current
     * controls state.
     */
    private fun getExerciseTimerProgressState(
        mediaIndex: Int = viewStateCurrentMediaIndex,
    ): ExerciseProgressState {
        val exerciseData = exerciseUiDataList[mediaIndex] as? FitnessWorkoutUiData.Exercise
        return exerciseProgressViewModel.computeNextExerciseState(
            exercise = exerciseData,
            isPlaying = _viewState.value.controlViewState.controlsState.isPlaying()
        )
    }

    /**
     * A pause that also opens the quit popup, because the third callback value is true for a
     * pause.
     */
    fun pauseWorkoutAndShowQuit() {
        computePlayingProperties(false, ::emitQuitState)
    }

    /**
     * A resume that closes the quit popup. The flag is false, so no event is sent and
     * isQuitPopupVisible becomes false.
     */
    fun resumeWorkout() {
        computePlayingProperties(true, ::emitQuitState)
    }

    /**
     * Callback target for both quit paths. It writes controls, exercise progress, the popup flag,
     * the auto-skip value and visibility in one update. The popup event is launched because a
     * channel send suspends.
     */
    fun emitQuitState(
        controlsState: ControlsState,
        exerciseProgressState: ExerciseProgressState,
        isNeedShowQuitPoUp: Boolean,
        autoSkipState: AutoSkipState,
        isControlsVisible: Boolean,
    ) {
        if (isNeedShowQuitPoUp) {
            viewModelScope.launch {
                _event.send(Event.ShowQuitPop)
            }
        }
        _viewState.update { viewState ->
            viewState.copy(
                controlViewState = viewState.controlViewState.copy(
                    controlsState = controlsState
                ),
                progressState = viewState.progressState.toNoChangeState(),
                exerciseProgressState = exerciseProgressState,
                tutorialButtonState = TutorialState.NoChanges,
                isQuitPopupVisible = isNeedShowQuitPoUp,
                autoSkipTutorial = autoSkipState,
                isControlsVisible = isControlsVisible,
                exerciseNameState = ExerciseNameState.NoChanges
            )
        }
    }

    /**
     * Only requests the rating screen. Completion is recorded separately by completeWorkout.
     */
    fun finishWorkout() {
        emitEvent(Event.ShowRate)
    }

    /**
     * Reports the index at which the screen was closed.
     */
    fun onClosed() {
        viewModelScope.launch {
            analyticsSender.sendQuitEvent(viewStateCurrentMediaIndex)
        }
    }

    /**
     * Skips and resumes first, then disables tutorials in the background, so the screen moves on
     * without waiting for that call.
     */
    fun disableAllTutorial() {
        skipTutorialAndResume()
        viewModelScope.launch {
            fitnessAutoSkipTutorialViewModel.disableAllTutorial()
        }
    }

    fun onSkipThisTutorial() {
        skipTutorialAndResume()
    }

    /**
     * Order: skipTutorial moves past the tutorial and clears NeedApproval, then resumeWorkout
     * restarts the timers and closes any quit popup.
     */
    private fun skipTutorialAndResume() {
        skipTutorial()
        resumeWorkout()
    }

    /**
     * While playing, the helper's last Update decides. While paused, or before any Update has
     * arrived, controls are visible. Example: PlayingWithNext with Update(isVisible = false) gives
     * hidden, while PausedWithNext gives shown.
     */
    private fun isControlsVisible(controlsState: ControlsState): Boolean {
        val controlsVisibilityState =
            fitnessWorkoutControlsVisibilityViewModel.controlsVisibilityState.value
        return if (controlsState.isPlaying() &&
            controlsVisibilityState !is ControlsVisibilityState.NotInitialized &&
            controlsVisibilityState is ControlsVisibilityState.Update
        ) {
            controlsVisibilityState.isVisible
        } else {
            true
        }
    }

    /**
     * Ignored during the ready countdown. Otherwise it asks the helper to show controls, passing
     * the current orientation.
     */
    fun showControlButtons() {
        if (_viewState.value.countDownState is CountDownState.Visible) {
            return
        }
        fitnessWorkoutControlsVisibilityViewModel.show(isPortraitOrientation = orientationManager.isPortraitOrientation())
    }

    /**
     * Starts the clock only in PlayingWithNext or PlayingWithStop; rest and paused states do
     * nothing.
     */
    private fun startWorkoutTimerIfNeeded(
        controlState: ControlsState = _viewState.value.controlViewState.controlsState,
    ) {
        if (controlState == ControlsState.PlayingWithNext || controlState == ControlsState.PlayingWithStop) startWorkoutTimer()
    }

    /**
     * Workout clock wrappers over the duration helper. stop is used when a rest begins; start is
     * used after the countdown and when a new item plays while playing.
     */
    private fun pauseWorkoutTimer() {
        fitnessWorkoutDurationProgressViewModel.pause()
    }

    private fun resumeWorkoutTimer() {
        fitnessWorkoutDurationProgressViewModel.resume()
    }

    private fun stopWorkoutTimer() {
        fitnessWorkoutDurationProgressViewModel.stop()
    }

    private fun startWorkoutTimer() {
        fitnessWorkoutDurationProgressViewModel.start()
    }

    /**
     * Elapsed-time values are collected on the default dispatcher and handled by onTimeChanged,
     * whose atomic update can run alongside main-thread updates.
     */
    private fun collectTimeTracker() {
        viewModelScope.launch(dispatcherProvider.default) {
            fitnessWorkoutDurationProgressViewModel.timeFlow.collect {
                onTimeChanged(it)
            }
        }
    }

    /**
     * Formats the absolute elapsed value, so a negative progress is shown as a positive time.
     * Besides the clock label, it refreshes exercise progress for the current item. restState is
     * replaced with NoChanges on every tick, and a pending media Update becomes NoChanges.
     */
    fun onTimeChanged(currentTimeProgress: Long) {
        val newExerciseProgress = fitnessTimeMapper.toProgressTimeString(
            abs(currentTimeProgress)
        )
        _viewState.update { viewState ->
            viewState.copy(
                timeProgressState = TimeProgressState.Update(newExerciseProgress),
                exerciseProgressState = getExerciseTimerProgressState(),
                countDownState = CountDownState.NoChanges,
                mediaUriState = if (viewState.mediaUriState is MediaUriState.Update) {
                    MediaUriState.NoChanges
                } else viewState.mediaUriState,
                progressState = viewState.progressState.toNoChangeState(),
                restState = RestState.NoChanges,
                exerciseNameState = ExerciseNameState.NoChanges,
                tutorialButtonState = TutorialState.NoChanges
            )
        }
    }

    /**
     * Records completion through the use case in the background. At once, it switches the progress
     * bar to its finished form and hides exercise progress. It is reached from the last item's end
     * and from onSkipFitnessClicked.
     */
    private fun completeWorkout() {
        viewModelScope.launch {
            completeFitnessWorkoutUseCase()
        }

        _viewState.update { viewState ->
            val progressState = progressViewModel.buildFinishState(
                currentMediaIndex = viewState.currentMediaIndex,
                exerciseUiDataList = exerciseUiDataList,
            )

            viewState.copy(
                progressState = progressState,
                exerciseProgressState = ExerciseProgressState.Hide,
                exerciseNameState = ExerciseNameState.NoChanges,
                tutorialButtonState = TutorialState.NoChanges
            )
        }
    }

    /**
     * Loads and maps the workout, then sets up what needs the list: the duration helper, the first
     * media, the total duration and the countdown screen. It starts the 3-second ready timer last.
     */
    private fun loadCurrentProgram() {
        viewModelScope.launch {
            // Suspends until the program arrives; nothing index-based in this coroutine runs
            // before then.
            val workoutData = fitnessWorkoutDataUseCase()

            exerciseUiDataList.addAll(workoutData.mapToExerciseUiDataList())

            // The duration helper receives the list and the scope before any duration is computed
            // from them.
            fitnessWorkoutDurationProgressViewModel.init(viewModelScope, exerciseUiDataList)

            val videoUrlList = exerciseUiDataList.map { it.mediaUri }
            // The total excludes rest items. Example: items of 30000, 15000 (a rest) and 30000 sum
            // to 60000.
            val currentTimeDuration =
                exerciseUiDataList.filter { it !is FitnessWorkoutUiDataRest }
                    .sumOf { it.duration }
            // first() requires at least one Exercise, which the countdown screen previews.
            val firstExerciseStepData =
                exerciseUiDataList.filterIsInstance<FitnessWorkoutUiData.Exercise>().first()
            // Boolean.compareTo(false) is 1 for true and 0 for false, so with auto-skip enabled
            // the first media is item 1 instead of item 0.
            val firstMediaIndex = fitnessAutoSkipTutorialViewModel.isAutoSkipEnabled().compareTo(false)

            // The count of distinct stageIndex values, because several items can share a stage.
            val totalExerciseCount = totalCountOfExercise

            _viewState.update {
                it.copy(
                    mediaUriState = MediaUriState.Init(videoUrlList[firstMediaIndex]),
                    progressState = ProgressState.Initial(exerciseCount = totalExerciseCount),
                    timeProgressState = TimeProgressState.Initial(
                        fitnessTimeMapper.toProgressTimeString(
                            currentTimeDuration
                        )
                    ),
                    countDownState = CountDownState.Visible(
                        firstExerciseName = firstExerciseStepData.stageName,
                        firstExerciseImageUrl = firstExerciseStepData.exerciseImageUrl,
                    ),
                    tutorialButtonState = TutorialState.Init,
                    exerciseCount = totalExerciseCount,
                    exerciseNameState = ExerciseNameState.NoChanges,
                    totalWorkoutDuration = currentTimeDuration,
                    isTutorial = false,
                )
            }

            // Starts the ready countdown. Its emissions go to handleCountDownTimerState while
            // countDownState is Visible.
            readyAndRestTimerViewModel.updateAndStartTimerIfNeeded(3)
        }
    }

    /**
     * One timer serves both the countdown and rests, routed by countDownState. While it is
     * Visible, emissions belong to the countdown. Once emitCountDownFinished sets it Invisible,
     * they go to handleRestTimerState.
     */
    private fun collectReadyAndRestTimerEvents() {
        viewModelScope.launch {
            readyAndRestTimerViewModel.timerState.collect { timerState ->
                if (_viewState.value.countDownState is CountDownState.Visible) {
                    handleCountDownTimerState(timerState)
                } else {
                    handleRestTimerState(timerState)
                }
            }
        }
    }

    /**
     * Finish ends the countdown, then onVideoStarted checks whether to start the clock. Tick
     * updates the remaining seconds.
     */
    fun handleCountDownTimerState(
        timerState: FitnessWorkoutReadyAndRestTimerViewModel.TimerState,
    ) {
        when (timerState) {
            FitnessWorkoutReadyAndRestTimerViewModel.TimerState.NotInitialized -> Unit
            FitnessWorkoutReadyAndRestTimerViewModel.TimerState.Finish -> {
                emitCountDownFinished()
                onVideoStarted()
            }

            is FitnessWorkoutReadyAndRestTimerViewModel.TimerState.Tick -> {
                emitCountDownUpdate(timerState)
            }

        }
    }

    /**
     * Only the countdown seconds change; media, name and tutorial fields become NoChanges.
     */
    private fun emitCountDownUpdate(timerEvent: FitnessWorkoutReadyAndRestTimerViewModel.TimerState.Tick) {
        _viewState.update { viewState ->
            viewState.copy(
                countDownState = viewState.countDownState.toSameState(timerEvent.secUntilFinished),
                mediaUriState = MediaUriState.NoChanges,
                exerciseNameState = ExerciseNameState.NoChanges,
                tutorialButtonState = TutorialState.NoChanges
            )
        }
    }

    /**
     * Hides the countdown and starts at index 1 when auto-skip is Skipped, or at index 0
     * otherwise, using compareTo(false) again. At 0 the button offers Skip and isTutorial is true;
     * at 1 it shows Show. Controls become PlayingWithNext and enabled, and the workout clock
     * starts after the update.
     */
    private fun emitCountDownFinished() {
        _viewState.update { viewState ->
            val autoSkipState = isTutorialSkipped(viewState.autoSkipTutorial)
            val mediaUriState = fitnessWorkoutMediaUriViewModel.buildUpdateState(exerciseUiDataList, autoSkipState.compareTo(false))
            val controlViewState = viewState.controlViewState.copy(
                controlsState = ControlsState.PlayingWithNext,
                isControlsEnabled = true
            )

            viewState.copy(
                countDownState = CountDownState.Invisible,
                mediaUriState = mediaUriState,
                tutorialButtonState = when (autoSkipState) {
                    true -> TutorialState.Show()
                    false -> TutorialState.Skip()
                },
                currentMediaIndex = autoSkipState.compareTo(false),
                timeProgressState = computeUpdateTimeProgressState(autoSkipState.compareTo(false)),
                exerciseNameState = ExerciseNameState.Update(
                    exerciseUiDataList.filterIsInstance<FitnessWorkoutUiData.Exercise>().first()
                        .stageName
                ),
                controlViewState = controlViewState,
                isTutorial = !autoSkipState
            )
        }
        startWorkoutTimer()
    }

    /**
     * Starts the clock only while the time label is still in its Initial form.
     */
    private fun onVideoStarted() {
        if (_viewState.value.timeProgressState is TimeProgressState.Initial) {
            startWorkoutTimer()
        }
    }

    /**
     * Launched because send waits for the collector.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.send(event)
        }
    }


    /**
     * Copies every emitted sound setting into the view state.
     */
    private fun initSoundAndSubscribe() {
        viewModelScope.launch {
            fitnessWorkoutSoundViewModel.isPlaybackSoundEnabledFlow.collect(::handleSoundEvent)
        }
    }

    /**
     * Saves the choice through the sound helper, then writes the state directly without waiting
     * for the flow.
     */
    fun toggleSound(isSoundEnabled: Boolean) {
        viewModelScope.launch {
            fitnessWorkoutSoundViewModel.toggleSound(isSoundEnabled)
            handleSoundEvent(isSoundEnabled)
        }
    }

    /**
     * Only isSoundEnabled changes; every one-shot field is set to NoChanges.
     */
    fun handleSoundEvent(isSoundEnabled: Boolean) {
        _viewState.update { viewState ->
            viewState.copy(
                isSoundEnabled = isSoundEnabled,
                progressState = viewState.progressState.toNoChangeState(),
                mediaUriState = MediaUriState.NoChanges,
                exerciseNameState = ExerciseNameState.NoChanges,
                tutorialButtonState = TutorialState.NoChanges,
                exerciseProgressState = ExerciseProgressState.NoChanges
            )
        }
    }

    /**
     * Example: stageIndex values [0, 0, 1, 1, 2] give 3.
     */
    private val totalCountOfExercise: Int
        get() = exerciseUiDataList.map { it.stageIndex }.toSet().size

    /**
     * Elapsed-time label for a given index, computed by the duration helper.
     */
    private fun computeUpdateTimeProgressState(newMediaIndex: Int) =
        TimeProgressState.Update(
            fitnessTimeMapper.toProgressTimeString(
                fitnessWorkoutDurationProgressViewModel.calculateWorkoutDuration(
                    currentMediaIndex = newMediaIndex
                )
            )
        )

    /**
     * Returns the first Exercise at or after the index; past the last Exercise it falls back to
     * the last Exercise overall. Example with [Tutorial, Exercise A, Rest, Exercise B, Rest]:
     * index 0 gives A, index 2 gives B, index 4 gives B. subList needs an index no larger than the
     * list size, and last() needs at least one Exercise.
     */
    private fun getNextExerciseData(mediaItemIndex: Int): FitnessWorkoutUiData.Exercise {
        return exerciseUiDataList
            .subList(mediaItemIndex, exerciseUiDataList.size)
            .filterIsInstance<FitnessWorkoutUiData.Exercise>().firstOrNull()
            ?: exerciseUiDataList.filterIsInstance<FitnessWorkoutUiData.Exercise>().last()

    }

    /**
     * On an Exercise it searches from the next index, so the rest preview names the exercise after
     * the current one. On other items the current index counts. Example with the list above: index
     * 1 gives B, and index 2 gives B.
     */
    private fun getNextExerciseDataForRest(
        mediaItemIndex: Int,
    ): FitnessWorkoutUiData.Exercise {
        return when (exerciseUiDataList[mediaItemIndex]) {
            is FitnessWorkoutUiData.Exercise -> {
                getNextExerciseData(mediaItemIndex + 1)
            }

            else -> getNextExerciseData(mediaItemIndex)
        }
    }

    /**
     * Rebuilds the screen after a rotation. If a forward-to-rest animation was pending and the
     * next item is a rest, the move into that rest is completed directly. Otherwise every state is
     * re-emitted in Initial or full form with its current values, controls are enabled, and
     * controls are shown.
     */
    fun onOrientationChanged() {
        val viewState = _viewState.value
        // At the last index there is no next item, so the rest branch cannot apply.
        val isHasMoreExercises = viewState.currentMediaIndex < exerciseUiDataList.size - 1
        val nextWorkoutData = if (isHasMoreExercises) {
            exerciseUiDataList[viewState.currentMediaIndex + 1]
        } else {
            null
        }

        if (viewState.restState is RestState.AnimateForwardToRest &&
            nextWorkoutData is FitnessWorkoutUiDataRest
        ) {
            computeAndEmitRestViewStateOnOrientationChanged(
                viewState.currentMediaIndex,
                viewState.currentMediaIndex + 1,
                nextWorkoutData,
                viewState.controlViewState.controlsState,
            )
        } else {
            _viewState.update { viewState ->
                val restData = getNextExerciseDataForRest(viewState.currentMediaIndex)

                val newWorkoutProgressState = ProgressState.Initial(
                    exerciseCount = totalCountOfExercise,
                    exerciseIndex = viewState.progressState.exerciseIndex,
                    exerciseProgress = viewState.progressState.exerciseProgress,
                )

                // A paused Visible rest stays Visible with its seconds and the upcoming exercise.
                // A playing Visible rest, and any other state except StayVisible, becomes Preload
                // with the upcoming exercise. StayVisible is kept.
                val restState = if (viewState.restState is RestState.Visible && !isPlaying(viewState.controlViewState.controlsState))
                    RestState.Visible((viewState.restState as RestState.Visible).seconds, restData.stageName, restData.exerciseImageUrl)
                else if (viewState.restState !is RestState.StayVisible) RestState.Preload(
                    restData.stageName,
                    restData.exerciseImageUrl
                ) else RestState.StayVisible

                val totalDuration = fitnessTimeMapper.toProgressTimeString(
                    viewState.totalWorkoutDuration
                )

                // The current time comes from the helper's live progress, made positive with abs.
                val currentDuration = fitnessTimeMapper.toProgressTimeString(
                    abs(fitnessWorkoutDurationProgressViewModel.currentTimeProgress)
                )

                val timeProgressState = TimeProgressState.Initial(
                    totalDuration,
                    currentDuration,
                )

                // Uses the initial exercise progress form rather than the next-state form;
                // non-Exercise items pass null.
                val exerciseProgressState = exerciseProgressViewModel.computeInitialExerciseState(
                    exercise = exerciseUiDataList[viewState.currentMediaIndex] as? FitnessWorkoutUiData.Exercise,
                    isPlaying = isPlaying(_viewState.value.controlViewState.controlsState)
                )

                val nextDataForRest = getNextExerciseData(viewState.currentMediaIndex)

                val isCountDownVisible = viewState.countDownState is CountDownState.Visible
                // During the countdown, the tutorial button and the name are left unchanged.
                val newTutorialState = if (isCountDownVisible) {
                    TutorialState.NoChanges
                } else {
                    computeNewTutorialState(viewState.currentMediaIndex)
                }

                val currentData = exerciseUiDataList[viewState.currentMediaIndex]

                viewState.copy(
                    restState = restState,
                    exerciseProgressState = exerciseProgressState,
                    timeProgressState = timeProgressState,
                    tutorialButtonState = newTutorialState,
                    progressState = newWorkoutProgressState,
                    controlViewState = viewState.controlViewState.copy(
                        isControlsEnabled = true
                    ),
                    exerciseNameState = when {
                        // Rest items show their own name; any other item shows the first Exercise
                        // at or after the current index.
                        isCountDownVisible -> {
                            ExerciseNameState.NoChanges
                        }

                        currentData is FitnessWorkoutUiDataRest -> {
                            ExerciseNameState.Update(currentData.stageName)
                        }

                        else -> ExerciseNameState.Update(nextDataForRest.stageName)
                    },
                    isTutorial = newTutorialState is TutorialState.Skip
                )
            }

            showControlButtons()
        }
    }

    /**
     * Completes an interrupted move into a rest in one step. It moves to the rest index, picks
     * PlayingRest or PausedRest from the old controls, and rebuilds progress, time and rest
     * states. It stops the workout clock and then loads the rest timer with the rest length,
     * passing the earlier playing flag.
     */
    private fun computeAndEmitRestViewStateOnOrientationChanged(
        currentMediaIndex: Int,
        newMediaIndex: Int,
        nextWorkoutData: FitnessWorkoutUiDataRest,
        currentControlsState: ControlsState
    ) {
        val newMediaUri = fitnessWorkoutMediaUriViewModel.buildUpdateState(
            exerciseUiDataList,
            newMediaIndex
        )

        val newControlState = if (currentControlsState.isPlaying()) ControlsState.PlayingRest else ControlsState.PausedRest
        val newProgressState = progressViewModel.buildProgressState(
            newMediaIndex,
            currentMediaIndex,
            exerciseUiDataList
        )
        val newWorkoutProgressState = ProgressState.Initial(
            exerciseCount = totalCountOfExercise,
            exerciseIndex = newProgressState.exerciseIndex,
            exerciseProgress = newProgressState.exerciseProgress,
        )

        val nextStageName = exerciseUiDataList[newMediaIndex].let { data ->
            if (data is FitnessWorkoutUiDataNamed) data.stageName
            else getNextExerciseData(newMediaIndex).stageName
        }
        val newCurrentDuration = fitnessTimeMapper.toProgressTimeString(
            fitnessWorkoutDurationProgressViewModel.calculateWorkoutDuration(newMediaIndex)
        )

        val restData = getNextExerciseDataForRest(newMediaIndex)

        val restState = RestState.Visible(
            seconds = nextWorkoutData.duration.millisecondsToTruncatedSeconds(),
            nextExerciseName = restData.stageName,
            exerciseImageUrl = restData.exerciseImageUrl
        )
        val tutorialState =
            if (nextWorkoutData.isDurationEditable) {
                TutorialState.Rest()
            } else {
                TutorialState.Invisible
            }

        val totalDuration = fitnessTimeMapper.toProgressTimeString(
            viewState.value.totalWorkoutDuration
        )

        val timeProgressState = TimeProgressState.Initial(
            totalDuration,
            newCurrentDuration,
        )

        // The clock stops before the state is written, as in the rest branch of onVideoEnded.
        stopWorkoutTimer()
        _viewState.update { viewState ->
            viewState.copy(
                controlViewState = viewState.controlViewState.copy(
                    controlsState = newControlState,
                    isControlsEnabled = true
                ),
                exerciseNameState = ExerciseNameState.Update(text = nextStageName),
                countDownState = CountDownState.NoChanges,
                restState = restState,
                currentMediaIndex = newMediaIndex,
                timeProgressState = timeProgressState,
                mediaUriState = newMediaUri,
                progressState = newWorkoutProgressState,
                tutorialButtonState = tutorialState,
                exerciseProgressState = restartProgressState(
                    mediaIndex = newMediaIndex,
                ),
                isControlsVisible = isControlsVisible(newControlState),
                isTutorial = tutorialState is TutorialState.Skip,
            )
        }

        readyAndRestTimerViewModel.updateAndStartTimerIfNeeded(
            nextWorkoutData.duration.millisecondsToTruncatedSeconds(),
            currentControlsState.isPlaying()
        )
    }

    /**
     * Ends the workout early through the same path used when the last item ends.
     */
    fun onSkipFitnessClicked() {
        completeWorkout()
    }

    /**
     * Clears the duration helper before the base class runs its own cleanup.
     */
    override fun onCleared() {
        fitnessWorkoutDurationProgressViewModel.clear()
        super.onCleared()
    }

    /**
     * One-shot navigation and dialog requests, sent through the rendezvous channel and consumed
     * once.
     */
    sealed class Event {
        data object ShowRate : Event()
        data object GoBack : Event()
        data object ShowQuitPop : Event()
        data object ShowAutoSkip : Event()
    }
}
