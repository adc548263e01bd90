/*
 * Flattens a workout's stage groups so that every stage item gives two entries, its tutorial first
 * and then its exercise. Both public functions walk the items in the same order, so index i in the
 * URI list matches index i in the UI data list. A workout with no stages gives two empty lists.
 * The private helpers copy the shared stage fields and set the duration that fits each kind.
 */
@file:JvmName("StretchingWorkoutMapperKt")

package com.fensanix.kegel.stretching.workout.presentation.mapper

import com.fensanix.kegel.stretching.workout.domain.model.StageItem
import com.fensanix.kegel.stretching.workout.domain.model.StretchingWorkoutData
import com.fensanix.kegel.stretching.workout.presentation.model.StretchingWorkoutUiData

/**
 * For example, items A and B give [A.tutorialUri, A.exerciseUri, B.tutorialUri, B.exerciseUri].
 */
fun StretchingWorkoutData.mapToExerciseUriList(): List<String> {
    return exercises
        .flatMap { stage -> stage.stages }
        .flatMap { exercise -> listOf(exercise.tutorialUri, exercise.exerciseUri) }
}

fun StretchingWorkoutData.mapToExerciseUiDataList(): List<StretchingWorkoutUiData> {
    return exercises
        .flatMap { stage -> stage.stages }
        .flatMap { exercise ->
            listOf(
                exercise.toTutorialUiData(exercise.tutorialUri),
                exercise.toExerciseUiData(exercise.exerciseUri),
            )
        }
}

private fun StageItem.toTutorialUiData(videoUri: String): StretchingWorkoutUiData {
    return StretchingWorkoutUiData.Tutorial(
        exerciseIndex = exerciseIndex,
        videoUri = videoUri,
        stageName = currentStageName,
        exerciseImageUrl = exerciseImageUrl,
        duration = tutorialDuration,
    )
}

/**
 * Only the exercise entry also carries exerciseTimerDuration next to its video duration.
 */
private fun StageItem.toExerciseUiData(videoUri: String): StretchingWorkoutUiData {
    return StretchingWorkoutUiData.Exercise(
        exerciseIndex = exerciseIndex,
        videoUri = videoUri,
        stageName = currentStageName,
        exerciseImageUrl = exerciseImageUrl,
        duration = exerciseDuration,
        exerciseTimerDuration = exerciseTimerDuration,
    )
}
