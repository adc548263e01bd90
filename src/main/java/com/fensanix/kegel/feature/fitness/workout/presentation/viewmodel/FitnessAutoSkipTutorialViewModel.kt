/*
 * Tracks how the user skips exercise tutorials during a workout and moves through a small
 * AutoSkipState machine toward an approval state. The state lives in one StateFlow that starts at
 * Init. Two sources write it: the setting flow collected by init, and userSkippedTutorial, which
 * advances the state on each skip and emits skipTutorialEvent. indexChanged and itemWillBeChanged
 * reset an unfinished skip run through clearSkippedStatus. init suspends for as long as it
 * collects, so it needs its own long-lived coroutine, and any later setting value overwrites
 * whatever state the skips have reached.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel

import com.fensanix.kegel.feature.fitness.workout.domain.usecase.DisableShowExerciseTutorialUseCase
import com.fensanix.kegel.feature.fitness.common.domain.usecase.SubscribeIsFitnessShowExerciseTutorialEnabledUseCase
import com.fensanix.kegel.feature.fitness.workout.domain.usecase.GetIsShowExerciseTutorialEnabledUseCase
import com.fensanix.kegel.feature.fitness.workout.presentation.model.AutoSkipState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.FitnessWorkoutUiData
import com.fensanix.kegel.feature.fitness.workout.presentation.model.AutoSkipState.Companion.toAutoSkipState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * It has no supertype and no coroutine scope of its own, so callers supply the coroutines for init
 * and userSkippedTutorial.
 */
class FitnessAutoSkipTutorialViewModel(
    private val getIsShowExerciseTutorialEnabledUseCase: GetIsShowExerciseTutorialEnabledUseCase,
    private val subscribeIsFitnessShowExerciseTutorialEnabledUseCase: SubscribeIsFitnessShowExerciseTutorialEnabledUseCase,
    private val disableShowExerciseTutorialUseCase: DisableShowExerciseTutorialUseCase,
) {

    /**
     * With no replay or buffer, emit suspends until every subscriber takes the event, and an event
     * emitted with no subscriber is lost.
     */
    private val _skipTutorialEvent =  MutableSharedFlow<Unit>()
    /**
     * This is a read-only view, so only code inside this class can emit events.
     */
    val skipTutorialEvent : Flow<Unit> = _skipTutorialEvent

    /**
     * The state stays Init until the setting flow delivers its first value, and after that the
     * last write from either source wins.
     */
    private val _isShowExerciseTutorialEnabled = MutableStateFlow<AutoSkipState>(AutoSkipState.Init)
    /**
     * Each access wraps the same StateFlow again, so every collector sees the same values.
     */
    val isShowExerciseTutorialEnabled : Flow<AutoSkipState>
        get() = _isShowExerciseTutorialEnabled.asStateFlow()

    /**
     * True when the show-tutorial setting is off.
     */
    fun isAutoSkipEnabled() = !getIsShowExerciseTutorialEnabledUseCase()

    /**
     * Collects the setting flow, so this returns only when that flow completes; each new value
     * overwrites the current state.
     */
    suspend fun init() {
        subscribeToShowExerciseTutorialChanges()
    }

    /**
     * The first skip records its index in NeedSecondSkip, the second moves to NeedApproval without
     * an event, and the third moves to ApprovalHasBeenRequested. Every other branch emits
     * skipTutorialEvent.
     */
    suspend fun userSkippedTutorial(index: Int) {
        // Example from Init: a skip at index 4 gives NeedSecondSkip(4) and an event, the next skip
        // gives NeedApproval with no event, the one after that gives ApprovalHasBeenRequested with
        // an event, and from then on each skip only emits.
        when (_isShowExerciseTutorialEnabled.value) {
            AutoSkipState.ApprovalHasBeenRequested -> {
                // skip
                emitShowTutorialEvent()
            }

            AutoSkipState.NeedApproval -> {
                // skip
                emitNewState(AutoSkipState.ApprovalHasBeenRequested)
                // The state is written before the event is emitted, so a collector that reacts to
                // the event already reads ApprovalHasBeenRequested.
                emitShowTutorialEvent()
            }

            AutoSkipState.Init ,
            AutoSkipState.NotSkipped,
            AutoSkipState.ShowOneTutorial -> {
                emitNewState(AutoSkipState.NeedSecondSkip(index))
                emitShowTutorialEvent()
            }

            is AutoSkipState.NeedSecondSkip -> {
                // The stored first index is dropped here, and indexChanged ignores NeedApproval,
                // so from now on only clearSkippedStatus or the setting flow can leave this state.
                emitNewState(AutoSkipState.NeedApproval)
            }

            // No branch in this class sets Skipped; it can only arrive through the setting flow's
            // mapping.
            AutoSkipState.Skipped -> {
                emitShowTutorialEvent()
            }
        }
    }

    /**
     * This only changes the setting. The state moves only if the subscribed setting flow then
     * emits a new value.
     */
    suspend fun disableAllTutorial() {
        disableShowExerciseTutorialUseCase()
    }

    /**
     * If the first skip was at index 2, the state resets to NotSkipped once the index reaches 5.
     */
    fun indexChanged(currentMediaItemIndex: Int) {
        // The value is copied to a local so the is-check below smart-casts it and firsSkippedIndex
        // can be read.
        val value = _isShowExerciseTutorialEnabled.value
        when (value) {
            // Every state except NeedSecondSkip ignores index changes.
            AutoSkipState.Skipped -> {}
            is AutoSkipState.NeedSecondSkip -> {
                // Reset once playback has moved three items past the first skipped one
                if (currentMediaItemIndex >= value.firsSkippedIndex + 3) clearSkippedStatus()
            }
            else -> {}
        }
    }

    fun itemWillBeChanged(data: FitnessWorkoutUiData) {
        when (data) {
            is FitnessWorkoutUiData.Tutorial -> {
                // Only a Tutorial item triggers a reset; other item types leave the state as it
                // is.
                clearSkippedStatus()
            }
            else -> {}
        }
    }

    /**
     * ApprovalHasBeenRequested and Skipped are kept, so a requested approval or the off setting
     * survives a reset.
     */
    private fun clearSkippedStatus() {
        when (_isShowExerciseTutorialEnabled.value) {
            AutoSkipState.Init,
            AutoSkipState.NeedApproval,
            AutoSkipState.NotSkipped,
            AutoSkipState.ShowOneTutorial,
            is AutoSkipState.NeedSecondSkip -> {
                // Example: a reset from NeedApproval gives NotSkipped, so the next skip starts
                // over at NeedSecondSkip.
                emitNewState(AutoSkipState.NotSkipped)
            }
            AutoSkipState.ApprovalHasBeenRequested,
            AutoSkipState.Skipped-> {}
        }
    }

    private suspend fun subscribeToShowExerciseTutorialChanges() {
        // Every setting emission replaces the state, including a skip run in progress.
        // toAutoSkipState decides which state each value maps to.
        subscribeIsFitnessShowExerciseTutorialEnabledUseCase().collect { state ->
            emitNewState(state.toAutoSkipState())
        }
    }

    /**
     * Suspends the caller of userSkippedTutorial until every current collector has taken the
     * event.
     */
    private suspend fun emitShowTutorialEvent() = _skipTutorialEvent.emit(Unit)

    /**
     * Replaces the state whatever it was, and StateFlow emits nothing when the new value equals
     * the current one.
     */
    private fun emitNewState(newState: AutoSkipState) = _isShowExerciseTutorialEnabled.update { newState }
}
