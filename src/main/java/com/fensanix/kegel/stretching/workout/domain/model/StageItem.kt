/*
 * Holds one stage of an exercise: its index, stage name, image, and tutorial and exercise media
 * with their durations.
 */
package com.fensanix.kegel.stretching.workout.domain.model

data class StageItem(
    val exerciseIndex: Int,
    val currentStageName: String,
    val exerciseImageUrl: String,
    val tutorialUri: String,
    val exerciseUri: String,
    val tutorialDuration: Long,
    val exerciseDuration: Long,
    val exerciseTimerDuration: Int,
)
