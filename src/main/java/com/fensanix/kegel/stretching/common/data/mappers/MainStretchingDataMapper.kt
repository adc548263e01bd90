/*
 * Converts a stored stretching program and a shared pool of exercise stages into the domain
 * StretchingProgram. Each exercise holds a list of stage ids, which are resolved against the pool.
 * Each resolved stage then has the domain prefix removed from its tutorial and video links.
 */
package com.fensanix.kegel.stretching.common.data.mappers

import com.fensanix.kegel.stretching.common.model.StretchingProgram
import com.fensanix.kegel.stretching.main.data.model.Exercise
import com.fensanix.kegel.stretching.main.data.model.ExerciseStage
import com.fensanix.kegel.stretching.main.data.model.Program
import com.fensanix.kegel.stretching.main.domain.model.DifficultyLevel
import com.fensanix.kegel.stretching.common.model.Exercise as DomainExercise
import com.fensanix.kegel.stretching.common.model.ExerciseStage as DomainExerciseStage

fun Program.convertToStretchingProgram(
    programExercises: List<ExerciseStage>) = StretchingProgram(
    difficultLevel = difficultyLevel.toDifficultyLevel,
    equipment = equipment,
    exercises = exercises.map { exercise -> exercise.toDomainExercise(programExercises)},
    id = id,
    image = image,
    name = name
)

/**
 * Any value other than 2 or 3, such as 1, 0 or 5, falls back to BEGINNER rather than failing.
 */
private val Int.toDifficultyLevel: DifficultyLevel
    get() = when (this) {
        2 -> DifficultyLevel.INTERMEDIATE
        3 -> DifficultyLevel.ADVANCED
        else -> DifficultyLevel.BEGINNER
    }

private fun Exercise.toDomainExercise(
    programExercises: List<ExerciseStage>
) = DomainExercise(
    stages = stages.mapToDomainExerciseStageList(
        programExercises
    )
)

/**
 * Keeps the order and any repeats of the id list. first throws NoSuchElementException when an id
 * has no matching stage, which fails the whole program conversion.
 */
private fun List<String>.mapToDomainExerciseStageList(
    programExercises: List<ExerciseStage>
) = map { exerciseStageId ->
    programExercises.first { it.id == exerciseStageId }.toDomainExerciseStage
}

private val ExerciseStage.toDomainExerciseStage: DomainExerciseStage
    get() = DomainExerciseStage(
        exerciseDuration = exerciseDuration,
        exerciseImageUrl = exerciseImageUrl,
        id = id,
        imageUrl = imageUrl,
        name = name,
        timerDuration = timerDuration,
        tutorialDuration = tutorialDuration,
        tutorialUrl = tutorialUrl.formatCdnUrl,
        videoUrl = videoUrl.formatCdnUrl
    )

private const val HTTPS = "https://"
/**
 * For example, a link made of this prefix followed by v/a.mp4 becomes v/a.mp4. Links on other
 * hosts, or plain http links, are left unchanged.
 */
private const val DOMAIN_URL = HTTPS + "app.fitness-app.example/"

// Strips the domain prefix, leaving a relative path
private val String.formatCdnUrl: String
    get() = replace(DOMAIN_URL, "")
