/*
 * Groups one exercise's stages, which may mix any stage variants.
 */
package com.fensanix.kegel.feature.fitness.workout.domain.model

data class FitnessWorkoutExerciseData(
    val stages: List<FitnessStageItem>
)
