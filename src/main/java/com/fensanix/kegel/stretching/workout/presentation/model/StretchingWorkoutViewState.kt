/*
 * Holds the whole screen state of a stretching workout as one immutable value. It pairs one
 * sub-state per part of the screen, such as media, rest, progress, countdown and exercise name,
 * with plain counters and flags. Because it is a data class, a new state can be made with copy,
 * changing only the fields that moved.
 */
package com.fensanix.kegel.stretching.workout.presentation.model

import com.fensanix.kegel.stretching.workout.presentation.viewmodel.AutoSkipState

/**
 * Every field is a val, so any change means building a new instance. The generated equals compares
 * two snapshots field by field.
 */
data class StretchingWorkoutViewState(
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
    val isTutorial: Boolean
) {

    companion object {
        /**
         * Starting snapshot before any media or exercise is loaded. Index, count and total
         * duration are zero, and sound and the quit popup are off. Controls start visible and the
         * tutorial flag starts true.
         */
        fun init(): StretchingWorkoutViewState = StretchingWorkoutViewState(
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
            isTutorial = true,
        )
    }
}
