/*
 * Turns the raw fitness data set into domain fitness programs. Each program copies its own fields
 * and converts its numeric difficulty. Its exercise list is built from the data set's shared stage
 * list: every stage becomes one Exercise, and that stage's ids are resolved, in order, against the
 * tutorial, exercise and rest lists. Each id is matched by a linear search in each list, so
 * resolving a stage costs time in proportion to the sizes of all three lists.
 */
package com.fensanix.kegel.feature.fitness.common.data.mappers

import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel
import com.fensanix.kegel.feature.fitness.common.data.model.FitnessData
import com.fensanix.kegel.feature.fitness.common.data.model.FitnessExercise
import com.fensanix.kegel.feature.fitness.common.data.model.FitnessRest
import com.fensanix.kegel.feature.fitness.common.data.model.FitnessRestStage
import com.fensanix.kegel.feature.fitness.common.data.model.FitnessRestSwitch
import com.fensanix.kegel.feature.fitness.common.data.model.FitnessStage
import com.fensanix.kegel.feature.fitness.common.data.model.FitnessTutorial
import com.fensanix.kegel.feature.fitness.common.model.Exercise
import com.fensanix.kegel.feature.fitness.common.model.ExerciseLevelDuration
import com.fensanix.kegel.feature.fitness.common.model.ExerciseStage
import com.fensanix.kegel.feature.fitness.common.model.ExerciseTimerDuration
import com.fensanix.kegel.feature.fitness.common.model.FitnessProgram

fun FitnessData.convertToFitnessProgramList(): List<FitnessProgram> {
    // Exercise lists come only from the data set's shared lists and never from program fields, so
    // each program is given an equal list.
    return fitnessPrograms.map { program ->
        FitnessProgram(
            name = program.name,
            equipment = program.equipment,
            difficultyLevel = program.difficultyLevel.toDifficultyLevel(),
            exercises = convertToExerciseList(
                stageList = fitnessStages,
                fitnessTutorials = fitnessTutorials,
                fitnessExercises = fitnessExercises,
                fitnessRests = fitnessRests,
            ),
            id = program.id,
            image = program.image,
        )
    }
}

private fun convertToExerciseList(
    stageList: List<FitnessStage>,
    fitnessTutorials: List<FitnessTutorial>,
    fitnessExercises: List<FitnessExercise>,
    fitnessRests: List<FitnessRest>,
): List<Exercise> {
    // One Exercise per stage entry, in the stage list's order; a stage with an empty id list gives
    // an Exercise with no stages.
    return stageList.map { stage ->
        Exercise(
            stages = convertToExercises(
                stageIdList = stage.stages,
                fitnessTutorials = fitnessTutorials,
                fitnessExercises = fitnessExercises,
                fitnessRests = fitnessRests,
            )
        )
    }
}

private fun convertToExercises(
    stageIdList: List<String>,
    fitnessTutorials: List<FitnessTutorial>,
    fitnessExercises: List<FitnessExercise>,
    fitnessRests: List<FitnessRest>,
): List<ExerciseStage> {
    // Ids found in none of the three lists produce null and are dropped, and the remaining stages
    // keep their order.
    return stageIdList.mapNotNull { stageId ->
        val fitnessTutorial = fitnessTutorials.firstOrNull { it.id == stageId }
        val fitnessExercise = fitnessExercises.firstOrNull { it.id == stageId }
        val fitnessRest = fitnessRests.firstOrNull { it.id == stageId }
        when {
            // The order of the branches sets precedence: an id present in several lists becomes a
            // tutorial first, then an exercise, then a rest.
            fitnessTutorial != null -> {
                ExerciseStage.Tutorial(
                    id = fitnessTutorial.id,
                    mediaUrl = fitnessTutorial.videoUrl,
                    duration = fitnessTutorial.duration,
                )
            }

            fitnessExercise != null -> {
                ExerciseStage.Exercise(
                    id = fitnessExercise.id,
                    mediaUrl = fitnessExercise.videoUrl,
                    name = fitnessExercise.name,
                    imageUrl = fitnessExercise.imageUrl,
                    exerciseImageUrl = fitnessExercise.exerciseImageUrl,
                    timerDelay = fitnessExercise.timerDelay,
                    timerDuration = fitnessExercise.timerDuration.convertToExerciseTimerDuration(),
                    levelDuration = fitnessExercise.level.convertToExerciseLevelDuration(),
                )
            }

            // The is check also excludes null; a rest of neither subtype reaches the else branch
            // and is dropped.
            fitnessRest is FitnessRestStage -> {
                ExerciseStage.Rest(
                    id = fitnessRest.id,
                    mediaUrl = fitnessRest.audioUrl,
                    name = fitnessRest.name,
                    duration = fitnessRest.duration,
                    editableDuration = fitnessRest.editableDuration,
                )
            }

            fitnessRest is FitnessRestSwitch -> {
                ExerciseStage.RestSwitch(
                    id = fitnessRest.id,
                    mediaUrl = fitnessRest.audioUrl,
                    name = fitnessRest.name,
                    duration = fitnessRest.duration,
                    editableDuration = fitnessRest.editableDuration,
                )
            }

            else -> {
                null
            }
        }
    }
}


private fun List<Long>.convertToExerciseTimerDuration(): ExerciseTimerDuration {
    // Reads the first three values in order; a list shorter than three throws
    // IndexOutOfBoundsException, and extra values are ignored.
    return ExerciseTimerDuration(get(0), get(1), get(2))
}

private fun List<Long>.convertToExerciseLevelDuration(): ExerciseLevelDuration {
    // Same three-position rule as the timer durations.
    return ExerciseLevelDuration(get(0), get(1), get(2))
}

private fun Int.toDifficultyLevel(): DifficultyLevel {
    // Values outside 1 to 3, such as 0 or 4, fall back to BEGINNER, as 1 does.
    return when (this) {
        1 -> DifficultyLevel.BEGINNER
        2 -> DifficultyLevel.INTERMEDIATE
        3 -> DifficultyLevel.ADVANCED
        else -> DifficultyLevel.BEGINNER
    }
}
