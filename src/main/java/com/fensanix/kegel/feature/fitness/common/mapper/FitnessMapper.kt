/*
 * Totals how long a list of exercises takes at one difficulty level, in whole minutes.
 */
package com.fensanix.kegel.feature.fitness.common.mapper

import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel
import com.fensanix.kegel.feature.fitness.common.model.Exercise
import com.fensanix.kegel.feature.fitness.common.model.ExerciseStage
import kotlin.math.roundToInt

fun List<Exercise>.getDurationSum(difficultyLevel: DifficultyLevel): Int {
    val stages = flatMap { exercise ->
        exercise.stages
    }

    val tutorialDurationSum = stages
        .filterIsInstance<ExerciseStage.Tutorial>()
        .sumOf(ExerciseStage.Tutorial::duration)

    // Rest and RestSwitch stages are not counted.
    val exerciseDurationSum = stages
        .filterIsInstance<ExerciseStage.Exercise>()
        .sumOf { exercise ->
            exercise.levelDuration.getByDifficultyLevel(difficultyLevel = difficultyLevel)
        }

    // Durations are treated as milliseconds: 80,000 gives 1.33, which rounds to 1, and an empty
    // list gives 0.
    return ((tutorialDurationSum + exerciseDurationSum) / 60_000f).roundToInt()
}
