/*
 * Turns a move between two positions in a workout's item list into a ProgressState for the
 * progress display. buildProgressState reads the items at both positions and picks a progress
 * index, which is one past the stage for a Rest. It then computes a percentage from how many
 * Exercise items with that index lie before the new position, and chooses the state kind from the
 * direction of the move and the item types. buildFinishState reports the current item's stage at
 * MAX_PROGRESS. The class keeps no state, so calls may come in any order, but both public methods
 * need indices that are valid for the list.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel

import com.fensanix.kegel.feature.fitness.workout.presentation.model.FitnessWorkoutUiData
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ProgressState
import kotlin.math.abs

class FitnessWorkoutProgressViewModel {

    fun buildFinishState(
        currentMediaIndex: Int,
        exerciseUiDataList: List<FitnessWorkoutUiData>
    ): ProgressState {
        val newState = exerciseUiDataList[currentMediaIndex]

        return ProgressState.Finish(newState.stageIndex, MAX_PROGRESS)
    }

    fun buildProgressState(
        newMediaIndex: Int,
        currentMediaIndex: Int,
        exerciseUiDataList: List<FitnessWorkoutUiData>
    ): ProgressState {
        val newStageIndex = exerciseUiDataList[newMediaIndex].stageIndex
        val currentWorkoutData = exerciseUiDataList[currentMediaIndex]
        val nextWorkoutData = exerciseUiDataList[newMediaIndex]
        val newProgressIndex = computeNextProgressIndex(nextWorkoutData, newStageIndex)
        // The progress index, not the item's own stage, selects which Exercise items are counted,
        // so a Rest is measured against the stage after it.
        val percentageProgress = calculatePercentageProgress(
            newMediaIndex, newProgressIndex, exerciseUiDataList
        )

        // Equal indices fall into the going-back branch.
        return if (newMediaIndex > currentMediaIndex) {
            buildGoingForwardProgressState(nextWorkoutData, newProgressIndex, percentageProgress)
        } else { // newMediaIndex <= currentMediaIndex
            buildGoingBackProgressState(
                currentWorkoutData, nextWorkoutData, newProgressIndex, percentageProgress
            )
        }
    }

    private fun calculatePercentageProgress(
        newMediaIndex: Int,
        newStageIndex: Int,
        exerciseUiDataList: List<FitnessWorkoutUiData>
    ): Int {
        val amountOfStages = getAmountOfStages(newStageIndex, exerciseUiDataList)
        val visitedStages = exerciseUiDataList.subList(newMediaIndex, exerciseUiDataList.size)
            .filter { it.stageIndex == newStageIndex }
            .filterIsInstance<FitnessWorkoutUiData.Exercise>()

        // All Exercise items of the index minus those from newMediaIndex to the end leaves the
        // count before the new position: with 4 in the stage and 3 remaining, progress is 1.
        val progress = abs(visitedStages.size - amountOfStages)

        // 1 of 4 gives 25 + 1 = 26. A stage with no Exercise items makes both counts 0, so the
        // division is never reached.
        return if (progress == 0) 0 else ((progress.toFloat() / amountOfStages) * 100).toInt() + 1
    }

    private fun getAmountOfStages(
        newStageIndex: Int,
        exerciseUiDataList: List<FitnessWorkoutUiData>
    ): Int = exerciseUiDataList.filterIsInstance<FitnessWorkoutUiData.Exercise>()
        .filter { it.stageIndex == newStageIndex }
        .size

    /**
     * A Rest points progress at the following stage, while the other kinds keep their own stage.
     */
    private fun computeNextProgressIndex(
        nextWorkoutData: FitnessWorkoutUiData,
        newStageIndex: Int
    ): Int {
        return when (nextWorkoutData) {
            is FitnessWorkoutUiData.Exercise,
            is FitnessWorkoutUiData.RestSwitch,
            is FitnessWorkoutUiData.Tutorial -> newStageIndex

            is FitnessWorkoutUiData.Rest -> newStageIndex + 1
        }
    }

    private fun buildGoingForwardProgressState(
        nextWorkoutData: FitnessWorkoutUiData,
        progressIndex: Int,
        progress: Int
    ): ProgressState {
        // Going forward, only landing on a Rest produces an increase, and every other kind updates
        // in place.
        return when (nextWorkoutData) {
            is FitnessWorkoutUiData.Tutorial,
            is FitnessWorkoutUiData.Exercise,
            is FitnessWorkoutUiData.RestSwitch -> {
                ProgressState.Update(
                    progressIndex,
                    progress
                )
            }

            is FitnessWorkoutUiData.Rest -> {
                ProgressState.Increase(
                    progressIndex,
                    progress
                )
            }
        }
    }

    private fun buildGoingBackProgressState(
        currentWorkoutData: FitnessWorkoutUiData,
        nextWorkoutData: FitnessWorkoutUiData,
        progressIndex: Int,
        progress: Int
    ): ProgressState {
        return when {
            // Moving back into a different stage always decreases. Within one stage, the item
            // being left decides: Tutorial and Rest decrease, while Exercise and RestSwitch only
            // update.
            currentWorkoutData.stageIndex != nextWorkoutData.stageIndex -> {
                ProgressState.Decrease(progressIndex, progress)
            }

            currentWorkoutData is FitnessWorkoutUiData.Tutorial -> {
                ProgressState.Decrease(progressIndex, progress)
            }

            currentWorkoutData is FitnessWorkoutUiData.Rest -> {
                ProgressState.Decrease(progressIndex, progress)
            }

            currentWorkoutData is FitnessWorkoutUiData.Exercise -> {
                ProgressState.Update(progressIndex, progress)
            }

            currentWorkoutData is FitnessWorkoutUiData.RestSwitch -> {
                ProgressState.Update(progressIndex, progress)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Percentage carried by every Finish state.
 */
const val MAX_PROGRESS = 100
