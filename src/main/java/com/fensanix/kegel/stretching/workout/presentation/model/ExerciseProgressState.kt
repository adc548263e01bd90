/*
 * Sealed progress states: start with a total duration in seconds, update with a time in seconds
 * plus display text, pause, resume, or hide with or without animation.
 */
package com.fensanix.kegel.stretching.workout.presentation.model

sealed class ExerciseProgressState {

    data class Init(val totalDurationSec: Float) : ExerciseProgressState()

    data class Update(val timeSec: Float, val timeText: String) : ExerciseProgressState()

    data object Pause : ExerciseProgressState()

    data object Resume : ExerciseProgressState()

    /**
     * These two objects carry no data and only mark that progress has not started or has not
     * changed.
     */
    data object NotInitialized : ExerciseProgressState()

    data object NoChanges : ExerciseProgressState()

    data object Hide : ExerciseProgressState()

    data object HideWithAnimation : ExerciseProgressState()
}
