/*
 * Turns repeated calls for the current exercise into countdown display states, using one counter
 * shared by both compute methods and reset by restart. computeNextExerciseState moves the counter
 * on each call. A value of 0 means no countdown has begun, values above the timer duration are
 * delay still to pass, values from the duration down to 1 are shown, and -1 marks a finished
 * countdown. computeInitialExerciseState reads the counter to rebuild the display without
 * advancing it, except when a delay-free exercise has not yet started.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel

import com.fensanix.kegel.feature.fitness.workout.presentation.model.ExerciseProgressState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.FitnessWorkoutUiData

class FitnessWorkoutExerciseProgressViewModel {

    private var currentExerciseTimerDuration: Int = 0

    fun restart() {
        currentExerciseTimerDuration = 0
    }

    fun computeInitialExerciseState(
        exercise: FitnessWorkoutUiData.Exercise?,
        isPlaying: Boolean,
    ): ExerciseProgressState {
        return when {
            exercise != null &&
                currentExerciseTimerDuration == 0 &&
                exercise.exerciseTimerDelaySec == 0 -> {
                currentExerciseTimerDuration = exercise.exerciseTimerDurationSec

                buildInitialState(exercise, isPlaying).also {
                    currentExerciseTimerDuration--
                }
            }

            exercise != null &&
                currentExerciseTimerDuration > 0 &&
                currentExerciseTimerDuration < exercise.exerciseTimerDurationSec -> {
                // The counter is already one below the value last shown, so adding 1 redraws that
                // value; with a duration of 3 and a counter of 2 it shows 3.
                val counter = currentExerciseTimerDuration + 1
                ExerciseProgressState.InitAndShow(
                    totalDurationSec = exercise.exerciseTimerDurationSec.toFloat(),
                    timeSec = counter.toFloat(),
                    timeText = counter.toString(),
                    isNeedStart = isPlaying
                )
            }

            else -> ExerciseProgressState.HideWithAnimation
        }
    }

    fun computeNextExerciseState(
        exercise: FitnessWorkoutUiData.Exercise?,
        isPlaying: Boolean,
    ): ExerciseProgressState {
        return when {
            exercise != null &&
                currentExerciseTimerDuration == 0 &&
                exercise.exerciseTimerDelaySec == 0 -> {
                currentExerciseTimerDuration = exercise.exerciseTimerDurationSec

                buildInitialState(exercise, isPlaying).also {
                    currentExerciseTimerDuration--
                }
            }
            exercise != null && currentExerciseTimerDuration == 0 -> {
                // Example: with a delay of 2 and a duration of 3 the counter becomes 4. This call
                // hides, the next finds 4 above 3 and gives NoChanges, and the one after finds 3
                // and shows the start, so the delay spans two calls.
                currentExerciseTimerDuration =
                    exercise.exerciseTimerDurationSec + exercise.exerciseTimerDelaySec - 1

                ExerciseProgressState.HideWithAnimation
            }
            exercise != null && currentExerciseTimerDuration == exercise.exerciseTimerDurationSec -> {
                buildInitialState(exercise, isPlaying).also {
                    currentExerciseTimerDuration--
                }
            }
            exercise != null && currentExerciseTimerDuration > exercise.exerciseTimerDurationSec -> {
                currentExerciseTimerDuration--

                ExerciseProgressState.NoChanges
            }
            exercise != null && currentExerciseTimerDuration > 0 -> {
                ExerciseProgressState.Update(
                    timeSec = currentExerciseTimerDuration.toFloat(),
                    timeText = currentExerciseTimerDuration.toString()
                ).also {
                    currentExerciseTimerDuration--
                    if (currentExerciseTimerDuration == 0) {
                        // Jumping to -1 instead of stopping at 0 keeps the first two branches from
                        // starting the countdown again for the same exercise. From -1 every call
                        // hides until a null exercise or restart sets the counter back to 0.
                        currentExerciseTimerDuration = -1
                    }
                }
            }
            exercise != null ->
                ExerciseProgressState.HideWithAnimation
            else -> {
                currentExerciseTimerDuration = 0

                ExerciseProgressState.HideWithAnimation
            }
        }
    }

    /**
     * Reads the counter as it stands, so callers set it to the full timer duration before
     * building.
     */
    private fun buildInitialState(
        exercise: FitnessWorkoutUiData.Exercise,
        isPlaying: Boolean,
    ): ExerciseProgressState.InitAndShow {
        return ExerciseProgressState.InitAndShow(
            totalDurationSec = exercise.exerciseTimerDurationSec.toFloat(),
            timeSec = currentExerciseTimerDuration.toFloat(),
            timeText = currentExerciseTimerDuration.toString(),
            isNeedStart = isPlaying
        )
    }
}
