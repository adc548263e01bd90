/*
 * Builds the domain StretchingProgram from a raw program plus a shared pool of exercise stages.
 * Each exercise holds only stage ids, which are looked up in that pool and converted to domain
 * stages in the order the exercise lists them. The caller must pass a pool that contains every
 * referenced id.
 */
package com.fensanix.kegel.stretching.common.data.mapper

import com.fensanix.kegel.core.stretching.domain.model.DifficultyLevel
import com.fensanix.kegel.stretching.common.model.StretchingProgram
import com.fensanix.kegel.stretching.main.data.model.Exercise
import com.fensanix.kegel.stretching.main.data.model.ExerciseStage
import com.fensanix.kegel.stretching.main.data.model.Program

internal fun Program.convertToStretchingProgram(
    programExercises: List<ExerciseStage>
) = StretchingProgram(
    difficultyLevel = difficultyLevel.toDifficultyLevel(),
    equipment = equipment,
    exercises = exercises.map { exercise -> exercise.toDomainExercise(programExercises) },
    id = id,
    image = image,
    name = name
)

/**
 * Values outside 1..3, such as 0 or 4, fall back to BEGINNER rather than failing.
 */
private fun Int.toDifficultyLevel(): DifficultyLevel = when (this) {
    1 -> DifficultyLevel.BEGINNER
    2 -> DifficultyLevel.INTERMEDIATE
    3 -> DifficultyLevel.ADVANCED
    else -> DifficultyLevel.BEGINNER
}

private fun Exercise.toDomainExercise(programExercises: List<ExerciseStage>) =
    com.fensanix.kegel.stretching.common.model.Exercise(
        stages = mapToDomainExerciseStageList(
            exerciseIdList = stages,
            programExercises = programExercises
        )
    )

/**
 * Order and duplicates follow exerciseIdList. An id with no matching stage makes first throw
 * NoSuchElementException. If the pool repeats an id, the earliest entry wins.
 */
private fun mapToDomainExerciseStageList(
    exerciseIdList: List<String>,
    programExercises: List<ExerciseStage>
) = exerciseIdList.map { exerciseId ->
    programExercises.first { exerciseStage -> exerciseStage.id == exerciseId }
        .toDomainExerciseStage()
}

/**
 * Every occurrence of the media host prefix is removed from the tutorial and video URLs, leaving
 * relative paths. All other fields are copied unchanged.
 */
private fun ExerciseStage.toDomainExerciseStage() = com.fensanix.kegel.stretching.common.model.ExerciseStage(
    exerciseDuration = exerciseDuration,
    exerciseImageUrl = exerciseImageUrl,
    id = id,
    imageUrl = imageUrl,
    name = name,
    timerDuration = timerDuration,
    tutorialDuration = tutorialDuration,
    tutorialUrl = tutorialUrl.replace("https://media.example/", ""),
    videoUrl = videoUrl.replace("https://media.example/", "")
)
