package com.fensanix.kegel.feature.fitness.workout.presentation.mapper

import com.fensanix.kegel.extensions.millisecondsToRoundedUpSeconds
import com.fensanix.kegel.extensions.millisecondsToTruncatedSeconds
import com.fensanix.kegel.feature.fitness.workout.domain.model.FitnessStageItem
import com.fensanix.kegel.feature.fitness.workout.domain.model.FitnessWorkoutData
import com.fensanix.kegel.feature.fitness.workout.presentation.model.FitnessWorkoutUiData

/**
 * Stages keep exercise order, then stage order within each exercise. No exercises, or no stages,
 * gives an empty list.
 */
fun FitnessWorkoutData.mapToExerciseUiDataList(): List<FitnessWorkoutUiData> =
    exercises.flatMap { it.stages }.map { it.toUiData() }

/**
 * The when has no else branch, so a new FitnessStageItem subtype must be mapped here before this
 * compiles.
 */
private fun FitnessStageItem.toUiData(): FitnessWorkoutUiData {
    return when (this) {
        is FitnessStageItem.Tutorial -> toTutorialUiData(tutorial = this)
        is FitnessStageItem.Exercise -> toExerciseUiData(exercise = this)
        is FitnessStageItem.RestSwitch -> toRestSwitchUiData(restSwitch = this)
        is FitnessStageItem.Rest -> toRestUiData(rest = this)
    }
}

private fun toTutorialUiData(
    tutorial: FitnessStageItem.Tutorial,
): FitnessWorkoutUiData = FitnessWorkoutUiData.Tutorial(
    stageIndex = tutorial.stageIndex,
    uri = tutorial.uri,
    duration = tutorial.duration
)

private fun toExerciseUiData(
    exercise: FitnessStageItem.Exercise,
): FitnessWorkoutUiData = FitnessWorkoutUiData.Exercise(
    stageIndex = exercise.stageIndex,
    uri = exercise.uri,
    duration = exercise.duration,
    name = exercise.name,
    exerciseImageUrl = exercise.exerciseImageUrl,
    exerciseTimerDelay = exercise.exerciseTimerDelay.millisecondsToTruncatedSeconds(),
    exerciseTimerDuration = exercise.exerciseTimerDuration.millisecondsToRoundedUpSeconds()
)

private fun toRestSwitchUiData(
    restSwitch: FitnessStageItem.RestSwitch,
): FitnessWorkoutUiData = FitnessWorkoutUiData.RestSwitch(
    stageIndex = restSwitch.stageIndex,
    duration = restSwitch.duration,
    uri = restSwitch.uri,
    name = restSwitch.name,
    editableDuration = restSwitch.editableDuration
)

private fun toRestUiData(
    rest: FitnessStageItem.Rest,
): FitnessWorkoutUiData = FitnessWorkoutUiData.Rest(
    stageIndex = rest.stageIndex,
    duration = rest.duration,
    uri = rest.uri,
    name = rest.name,
    editableDuration = rest.editableDuration
)
