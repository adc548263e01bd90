/*
 * Wraps a whole workout as a list of exercises, each carrying its own stages.
 */
package com.fensanix.kegel.stretching.workout.domain.model

data class StretchingWorkoutData(
    val exercises: List<WorkoutExerciseData>,
)
