/*
 * Builds the media state for the step at mediaIndex. Exercises get a Clip duration built from the
 * step's own duration, while tutorials and both rest kinds get the default duration.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.viewmodel

import com.fensanix.kegel.feature.fitness.workout.presentation.model.FitnessWorkoutUiData
import com.fensanix.kegel.feature.fitness.workout.presentation.model.MediaUriState

class FitnessWorkoutMediaUriViewModel {

    fun buildUpdateState(
        exerciseUiDataList: List<FitnessWorkoutUiData>,
        mediaIndex: Int,
    ): MediaUriState {
        // mediaIndex must lie inside the list, because List indexing throws
        // IndexOutOfBoundsException otherwise.
        val currentWorkout = exerciseUiDataList[mediaIndex]

        return when (currentWorkout) {
            is FitnessWorkoutUiData.Tutorial,
            is FitnessWorkoutUiData.Rest,
            is FitnessWorkoutUiData.RestSwitch,
            -> MediaUriState.Update(
                uri = currentWorkout.mediaUri,
                duration = MediaUriState.Duration.Default,
            )
            is FitnessWorkoutUiData.Exercise -> MediaUriState.Update(
                uri = currentWorkout.mediaUri,
                duration = MediaUriState.Duration.Clip(currentWorkout.duration),
            )
        }
    }
}
