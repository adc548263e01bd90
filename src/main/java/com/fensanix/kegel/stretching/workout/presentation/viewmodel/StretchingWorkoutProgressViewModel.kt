/*
 * Builds progress-bar states for a list of workout items grouped by exerciseIndex, where every two
 * items of an exercise count as one stage. buildProgressState compares the exercise indices at the
 * new and current list positions to choose Update, Increase or Decrease, and each state carries a
 * percentage for the new position. buildFinishState marks the exercise at the current position at
 * MAX_PROGRESS.
 */
package com.fensanix.kegel.stretching.workout.presentation.viewmodel

import com.fensanix.kegel.stretching.workout.presentation.model.ProgressState
import com.fensanix.kegel.stretching.workout.presentation.model.StretchingWorkoutUiData
import kotlin.math.abs

class StretchingWorkoutProgressViewModel {

    fun buildFinishState(
        currentIndex: Int,
        exerciseUiDataList: List<StretchingWorkoutUiData>,
    ): ProgressState {
        // currentIndex must be a valid list position, or the indexing throws.
        val newExerciseIndex = exerciseUiDataList[currentIndex].exerciseIndex

        return ProgressState.Finish(
            exerciseIndex = newExerciseIndex,
            exerciseProgress = MAX_PROGRESS,
        )
    }

    fun buildProgressState(
        newIndex: Int,
        currentIndex: Int,
        exerciseUiDataList: List<StretchingWorkoutUiData>,
    ): ProgressState {
        val newExerciseIndex = exerciseUiDataList[newIndex].exerciseIndex
        val currentExerciseIndex = exerciseUiDataList[currentIndex].exerciseIndex
        val progress = calculatePercentageProgress(
            newIndex = newIndex,
            newExerciseIndex = newExerciseIndex,
            exerciseUiDataList = exerciseUiDataList,
        )

        return when {
            // has next media of current exercise
            newExerciseIndex == currentExerciseIndex -> {
                ProgressState.Update(exerciseIndex = newExerciseIndex, exerciseProgress = progress)
            }

            // move to next exercise
            newExerciseIndex > currentExerciseIndex -> {
                ProgressState.Increase(exerciseIndex = newExerciseIndex, exerciseProgress = progress)
            }

            // return to previous exercise
            else -> {
                ProgressState.Decrease(
                    exerciseIndex = newExerciseIndex,
                    exerciseProgress = progress,
                )
            }
        }
    }

    private fun calculatePercentageProgress(
        newIndex: Int,
        newExerciseIndex: Int,
        exerciseUiDataList: List<StretchingWorkoutUiData>,
    ): Int {
        // Receives newIndex, which is a list position and not an exercise index.
        val amountOfStages = getAmountOfStages(
            exerciseIndex = newIndex,
            exerciseUiDataList = exerciseUiDataList,
        )

        val sublistFirstIndex = if (newIndex == 0) {
            0
        } else {
            newIndex - 1
        }

        // Counts the matching items from one before newIndex to the end, so the count shrinks as
        // the position advances.
        val exercisesForCalculation = exerciseUiDataList
            .subList(fromIndex = sublistFirstIndex, toIndex = exerciseUiDataList.size)
            .filter { it.exerciseIndex == newExerciseIndex }

        // Example: six items of one exercise at positions 0..5 give 3 stages. newIndex 2 counts
        // items 1..5, so current is 2 and difference is 1, and 33.3 truncates to 33, plus 1 gives
        // 34. newIndex 4 gives 67.
        val current = exercisesForCalculation.size / 2

        val difference = abs(current - amountOfStages)

        // current never exceeds the stage count, so a stage count of zero returns here before any
        // division.
        if (difference == 0) return 0

        val percentageProgress = difference.toFloat() / amountOfStages.toFloat() * 100

        return percentageProgress.toInt() + 1
    }

    private fun getAmountOfStages(
        exerciseIndex: Int,
        exerciseUiDataList: List<StretchingWorkoutUiData>,
    ): Int {
        val currentExerciseIndex = exerciseUiDataList[exerciseIndex].exerciseIndex

        return exerciseUiDataList.filter { it.exerciseIndex == currentExerciseIndex }.size / 2
    }
}
