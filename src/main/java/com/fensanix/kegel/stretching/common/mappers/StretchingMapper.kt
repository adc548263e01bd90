package com.fensanix.kegel.stretching.common.mappers

import com.fensanix.kegel.stretching.common.model.Exercise
import com.fensanix.kegel.stretching.common.model.ExerciseStage
import kotlin.math.roundToInt

/** Total tutorial and exercise duration of all stages, in whole minutes. */
fun List<Exercise>.getDurationSum(): Int {
    val stages = mutableListOf<ExerciseStage>()
    forEach { exercise ->
        stages.addAll(exercise.stages)
    }
    // Durations are milliseconds. Float division lets roundToInt round rather than truncate:
    // 90,000 ms gives 2, not 1. Empty input gives 0.
    return (stages.sumOf { it.tutorialDuration + it.exerciseDuration } / (60 * 1000f)).roundToInt()
}
