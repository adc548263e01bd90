/*
 * Flattens a workout into one ordered list of UI stage models, taking exercises in order and then
 * each exercise's stages in order. Each domain stage kind is mapped to the matching UI kind,
 * copying its index, media uri, duration and name.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.mapper

import com.fensanix.kegel.extensions.millisecondsToRoundedUpSeconds
import com.fensanix.kegel.extensions.millisecondsToTruncatedSeconds
import com.fensanix.kegel.feature.fitness.workout.domain.model.FitnessStageItem
import com.fensanix.kegel.feature.fitness.workout.domain.model.FitnessWorkoutData
import com.fensanix.kegel.feature.fitness.workout.presentation.model.FitnessWorkoutUiData

/**
 * With no exercises or no stages the result is empty, and stageIndex is copied from the domain
 * item rather than taken from the list position.
 */
fun FitnessWorkoutData.mapToExerciseUiDataList(): List<FitnessWorkoutUiData> =
    exercises.flatMap { it.stages }.map { it.toUiData() }

private fun FitnessStageItem.toUiData(): FitnessWorkoutUiData {
    return when (this) {
        is FitnessStageItem.Tutorial -> toTutorialUiData(tutorial = this)
        is FitnessStageItem.Exercise -> toExerciseUiData(exercise = this)
        is FitnessStageItem.RestSwitch -> toRestSwitchUiData(restSwitch = this)
        is FitnessStageItem.Rest -> toRestUiData(rest = this)
    }
}

/**
 * A tutorial carries no name, only its index, media uri and duration.
 */
private fun toTutorialUiData(
    tutorial: FitnessStageItem.Tutorial,
): FitnessWorkoutUiData = FitnessWorkoutUiData.Tutorial(
    stageIndex = tutorial.stageIndex,
    mediaUri = tutorial.uri,
    duration = tutorial.duration
)

/**
 * Timer values are converted from milliseconds: the delay is truncated and the duration rounded
 * up, so 1500 ms becomes 1 s and 2 s respectively.
 */
private fun toExerciseUiData(
    exercise: FitnessStageItem.Exercise,
): FitnessWorkoutUiData = FitnessWorkoutUiData.Exercise(
    stageIndex = exercise.stageIndex,
    mediaUri = exercise.uri,
    duration = exercise.duration,
    stageName = exercise.name,
    exerciseImageUrl = exercise.exerciseImageUrl,
    exerciseTimerDelaySec = exercise.exerciseTimerDelay.millisecondsToTruncatedSeconds(),
    exerciseTimerDurationSec = exercise.exerciseTimerDuration.millisecondsToRoundedUpSeconds()
)

/**
 * editableDuration becomes isDurationEditable, and rest below uses the same fields.
 */
private fun toRestSwitchUiData(
    restSwitch: FitnessStageItem.RestSwitch,
): FitnessWorkoutUiData = FitnessWorkoutUiData.RestSwitch(
    stageIndex = restSwitch.stageIndex,
    duration = restSwitch.duration,
    mediaUri = restSwitch.uri,
    stageName = restSwitch.name,
    isDurationEditable = restSwitch.editableDuration
)

private fun toRestUiData(
    rest: FitnessStageItem.Rest,
): FitnessWorkoutUiData = FitnessWorkoutUiData.Rest(
    stageIndex = rest.stageIndex,
    duration = rest.duration,
    mediaUri = rest.uri,
    stageName = rest.name,
    isDurationEditable = rest.editableDuration
)
