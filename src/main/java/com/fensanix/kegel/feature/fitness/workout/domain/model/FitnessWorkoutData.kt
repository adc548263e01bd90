/*
 * Holds a whole workout as a list of per-exercise stage groups.
 */
package com.fensanix.kegel.feature.fitness.workout.domain.model

data class FitnessWorkoutData(
    val exercises: List<FitnessWorkoutExerciseData>
)
