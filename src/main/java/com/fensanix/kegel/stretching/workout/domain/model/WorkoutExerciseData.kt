/*
 * Groups the stages that make up a single exercise, held as a list.
 */
package com.fensanix.kegel.stretching.workout.domain.model

data class WorkoutExerciseData(
    val stages: List<StageItem>,
)
