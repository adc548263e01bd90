/*
 * Builds the main fitness screen's UI models from a FitnessProgram: a launch-state header with
 * name, total duration, level and equipment, plus one row per exercise. Durations are always taken
 * at the program's own difficultyLevel.
 */
package com.fensanix.kegel.feature.fitness.main.presentation.mapper

import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel
import com.fensanix.kegel.feature.fitness.common.mapper.getDurationSum
import com.fensanix.kegel.feature.fitness.common.model.ExerciseStage
import com.fensanix.kegel.feature.fitness.common.model.FitnessProgram
import com.fensanix.kegel.feature.fitness.common.presentation.model.FitnessDifficultyLevelUI
import com.fensanix.kegel.feature.fitness.main.presentation.model.FitnessMainExerciseUI
import com.fensanix.kegel.feature.fitness.main.presentation.model.FitnessMainLaunchState
import com.fensanix.kegel.feature.fitness.main.presentation.model.LaunchState
import java.util.concurrent.TimeUnit

/**
 * With no else branch, the when must cover every DifficultyLevel value, so a new level needs a UI
 * counterpart here before this compiles.
 */
internal fun DifficultyLevel.toFitnessDifficultyLevelUI() = when(this) {
    DifficultyLevel.BEGINNER -> FitnessDifficultyLevelUI.BEGINNER
    DifficultyLevel.INTERMEDIATE -> FitnessDifficultyLevelUI.INTERMEDIATE
    DifficultyLevel.ADVANCED -> FitnessDifficultyLevelUI.ADVANCED
}

internal fun FitnessProgram.mapToFitnessMainLaunchState(): FitnessMainLaunchState.Update {
    val duration = this.exercises.getDurationSum(difficultyLevel)
    return FitnessMainLaunchState.Update(
        programName = this.name,
        durationMin = duration,
        level = this.difficultyLevel.toFitnessDifficultyLevelUI(),
        equip = this.equipment,
        btnState = LaunchState.Default
    )
}

internal fun FitnessProgram.mapToFitnessMainExercises(): List<FitnessMainExerciseUI> {
    // Only Exercise stages count toward the duration. For example, stages of 30000 and 15000 ms at
    // the level give 45000 ms, which toSeconds truncates to a durationSec of 45.
    return this.exercises.map { exercise ->
        val durationMs = exercise.stages
            .filterIsInstance<ExerciseStage.Exercise>()
            .sumOf { stage ->
                stage.levelDuration.getByDifficultyLevel(difficultyLevel)
            }
        // Name and image come from the first Exercise stage, so an exercise without one makes
        // first() throw.
        FitnessMainExerciseUI(
            durationSec = TimeUnit.MILLISECONDS.toSeconds(durationMs),
            name = exercise.stages
                .filterIsInstance<ExerciseStage.Exercise>()
                .first().name,
            imageUrl = exercise.stages
                .filterIsInstance<ExerciseStage.Exercise>()
                .first().imageUrl
        )
    }
}
