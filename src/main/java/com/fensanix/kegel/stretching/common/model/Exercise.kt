/*
 * Groups one exercise's stages, whose durations getDurationSum adds together.
 */
package com.fensanix.kegel.stretching.common.model

data class Exercise(
    val stages: List<ExerciseStage>,
)
