/*
 * Turns the parsed FitnessData bundle into FitnessProgram domain objects. Each program's fields
 * are copied, while its exercises come from walking every FitnessStage and resolving each stage id
 * against the tutorial, exercise and rest lists into an ExerciseStage subtype. Per-level duration
 * lists are unpacked by position, and the numeric difficulty code is mapped to DifficultyLevel.
 * Input order is kept throughout.
 */
package com.fensanix.kegel.feature.fitness.common.data.mapper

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
    // Exercises are built from all of fitnessStages without regard to the program being mapped, so
    // every program gets an equal exercise list, rebuilt once per program.
    return fitnessPrograms.map {
        FitnessProgram(
            id = it.id,
            name = it.name,
            difficultyLevel = it.difficultyLevel.toDifficultyLevel(),
            equipment = it.equipment,
            exercises = convertToExerciseList(
                stageList = fitnessStages,
                fitnessTutorials = fitnessTutorials,
                fitnessExercises = fitnessExercises,
                fitnessRests = fitnessRests,
            ),
            image = it.image
        )
    }
}


private fun convertToExerciseList(
    stageList: List<FitnessStage>,
    fitnessTutorials: List<FitnessTutorial>,
    fitnessExercises: List<FitnessExercise>,
    fitnessRests: List<FitnessRest>,
): List<Exercise> {
    // One Exercise per FitnessStage, in stage order; no stages gives an empty list.
    return stageList.map {
        Exercise(
            stages = convertToExercises(
                ids = it.stages,
                fitnessTutorials = fitnessTutorials,
                fitnessExercises = fitnessExercises,
                fitnessRests = fitnessRests,
            )
        )
    }
}

private fun convertToExercises(
    ids: List<String>,
    fitnessTutorials: List<FitnessTutorial>,
    fitnessExercises: List<FitnessExercise>,
    fitnessRests: List<FitnessRest>,
): List<ExerciseStage> {
    // Each id is searched linearly in all three lists, and find takes the first match if an id
    // repeats. Ids matching nothing are dropped by mapNotNull, so the result can be shorter than
    // ids.
    return ids.mapNotNull { id ->
        val tutorial = fitnessTutorials.find { it.id == id }
        val exercise = fitnessExercises.find { it.id == id }
        val rest = fitnessRests.find { it.id == id }

        when {
            // Branch order sets priority: a tutorial wins over an exercise or rest with the same
            // id, and an exercise wins over a rest.
            tutorial != null -> ExerciseStage.Tutorial(
                id = tutorial.id,
                mediaUrl = tutorial.videoUrl,
                duration = tutorial.duration,
            )

            exercise != null -> ExerciseStage.Exercise(
                id = exercise.id,
                mediaUrl = exercise.videoUrl,
                name = exercise.name,
                imageUrl = exercise.imageUrl,
                exerciseImageUrl = exercise.exerciseImageUrl,
                timerDelay = exercise.timerDelay,
                timerDuration = exercise.timerDuration.convertToExerciseTimerDuration(),
                levelDuration = exercise.level.convertToExerciseLevelDuration(),
            )

            // A FitnessRest that is neither FitnessRestStage nor FitnessRestSwitch reaches else
            // and is dropped.
            rest is FitnessRestStage -> ExerciseStage.Rest(
                id = rest.id,
                mediaUrl = rest.audioUrl,
                name = rest.name,
                duration = rest.duration,
                editableDuration = rest.editableDuration,
            )

            rest is FitnessRestSwitch -> ExerciseStage.RestSwitch(
                id = rest.id,
                mediaUrl = rest.audioUrl,
                name = rest.name,
                duration = rest.duration,
                editableDuration = rest.editableDuration,
            )

            else -> null // If the ID does not match any type, we return null to filter it out.
        }
    }
}

/**
 * Positions 0, 1, 2 become beginner, intermediate, advanced; [20, 30, 40] gives beginner 20 and
 * advanced 40. Fewer than three items throws IndexOutOfBoundsException, and extra items are
 * ignored.
 */
private fun List<Long>.convertToExerciseTimerDuration(): ExerciseTimerDuration {
    return ExerciseTimerDuration(
        beginner = this[0],
        intermediate = this[1],
        advanced = this[2],
    )
}

/**
 * Same positional rule as the timer duration, applied to the exercise's level list.
 */
private fun List<Long>.convertToExerciseLevelDuration(): ExerciseLevelDuration {
    return ExerciseLevelDuration(
        beginner = this[0],
        intermediate = this[1],
        advanced = this[2],
    )
}

/**
 * Any code other than 2 or 3, including 0 or negatives, becomes BEGINNER.
 */
private fun Int.toDifficultyLevel(): DifficultyLevel {
    return when (this) {
        2 -> DifficultyLevel.INTERMEDIATE
        3 -> DifficultyLevel.ADVANCED
        else -> DifficultyLevel.BEGINNER
    }
}
