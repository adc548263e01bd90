/*
 * Turns successive calls into exercise countdown states using one counter. For a 3-second
 * exercise, the calls return Init, then NoChanges twice, then Updates for 3, 2 and 1, then
 * HideWithAnimation on every later call. A null exercise or restart sets the counter to 0, so the
 * next exercise begins with Init again. computeInitialExerciseState returns a starting state
 * without touching the counter.
 */
package com.fensanix.kegel.stretching.workout.presentation.viewmodel

import com.fensanix.kegel.stretching.workout.presentation.model.ExerciseProgressState
import com.fensanix.kegel.stretching.workout.presentation.model.StretchingWorkoutUiData

class StretchingWorkoutExerciseProgressViewModel {

    private var currentExerciseTimerDuration = 0

    fun restart() {
        currentExerciseTimerDuration = 0
    }

    fun computeNextExerciseState(
        exercise: StretchingWorkoutUiData.Exercise?,
    ): ExerciseProgressState {

        return when {
            exercise != null && currentExerciseTimerDuration == 0 -> {
                // Adds two seconds, which the next branch uses up before the visible countdown
                // starts.
                currentExerciseTimerDuration = exercise.exerciseTimerDuration + 2

                ExerciseProgressState.Init(totalDurationSec = exercise.exerciseTimerDuration.toFloat())
            }

            exercise != null && exercise.exerciseTimerDuration < currentExerciseTimerDuration -> {
                currentExerciseTimerDuration--

                ExerciseProgressState.NoChanges
            }

            exercise != null && currentExerciseTimerDuration > 0 -> {
                ExerciseProgressState
                    .Update(
                        timeSec = currentExerciseTimerDuration.toFloat(),
                        timeText = currentExerciseTimerDuration.toString(),
                    )
                    .apply {
                        currentExerciseTimerDuration--
                        if (currentExerciseTimerDuration == 0) {
                            // Stores -1 rather than 0, so a finished countdown no longer matches
                            // Init and only the hide branch applies.
                            currentExerciseTimerDuration = -1
                        }
                    }
            }

            exercise != null -> {
                ExerciseProgressState.HideWithAnimation
            }

            else -> {
                // Resets the counter for the next non-null exercise.
                currentExerciseTimerDuration = 0

                ExerciseProgressState.HideWithAnimation
            }
        }
    }

    fun computeInitialExerciseState(exercise: StretchingWorkoutUiData.Exercise?): ExerciseProgressState {
        return when (exercise) {
            null -> {
                ExerciseProgressState.HideWithAnimation
            }

            else -> {
                ExerciseProgressState.Init(totalDurationSec = exercise.exerciseTimerDuration.toFloat())
            }
        }
    }
}
