/*
 * Holds one exercise's stages, which getDurationSum flattens across a list of exercises.
 */
package com.fensanix.kegel.feature.fitness.common.model

data class Exercise(
    val stages: List<ExerciseStage>,
)
