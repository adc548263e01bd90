/*
 * Holds the whole fitness workout screen state as one immutable value. It bundles sealed
 * sub-states for media, tutorial, controls, rest, progress, time, exercise progress, countdown,
 * exercise name and auto-skip. Alongside them sit plain counters, the total duration and flags for
 * pause, sound, quit popup and control visibility. Being a data class, a changed state is made
 * with copy, and init supplies the starting value.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.model

import com.fensanix.kegel.stretching.workout.presentation.model.TimeProgressState
import com.fensanix.kegel.stretching.workout.presentation.model.TutorialState

data class FitnessWorkoutViewState(
    val mediaUriState: MediaUriState,
    val tutorialButtonState: TutorialState,
    val controlViewState: ControlViewState,
    val restState: RestState,

    val progressState: ProgressState,
    val timeProgressState: TimeProgressState,
    val exerciseProgressState: ExerciseProgressState,
    val countDownState: CountDownState,

    val currentMediaIndex: Int,
    val isPausedByUser: Boolean,
    val exerciseCount: Int,

    val exerciseNameState: ExerciseNameState,
    val totalWorkoutDuration: Long,
    val isSoundEnabled: Boolean,
    val isQuitPopupVisible: Boolean,
    val autoSkipTutorial: AutoSkipState,
    val isControlsVisible: Boolean,
    val isTutorial: Boolean,
) {
    companion object {
        /**
         * Builds the starting state: each sub-state at its NotInitialized, Init, Initial or
         * NoChanges variant, with progress as Initial(0). The media index, exercise count and
         * total duration are zero, and sound and the quit popup are off. Controls are visible and
         * isTutorial is true, so the screen opens in tutorial mode.
         */
        fun init(): FitnessWorkoutViewState {
            return FitnessWorkoutViewState(
                mediaUriState = MediaUriState.NotInitialized,
                tutorialButtonState = TutorialState.Init,
                controlViewState = ControlViewState.initial,
                restState = RestState.NoChanges,
                progressState = ProgressState.Initial(0),
                timeProgressState = TimeProgressState.NotInitialized,
                exerciseProgressState = ExerciseProgressState.NotInitialized,
                countDownState = CountDownState.NotInitialized,
                currentMediaIndex = 0,
                isPausedByUser = false,
                exerciseCount = 0,
                exerciseNameState = ExerciseNameState.Initial,
                totalWorkoutDuration = 0L,
                isSoundEnabled = false,
                isQuitPopupVisible = false,
                autoSkipTutorial = AutoSkipState.Init,
                isControlsVisible = true,
                isTutorial = true
            )
        }
    }
}
