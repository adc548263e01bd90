/*
 * Describes one stage. getDurationSum treats tutorialDuration and exerciseDuration as milliseconds
 * when it totals them into whole minutes.
 */
package com.fensanix.kegel.stretching.common.model

data class ExerciseStage(
    val exerciseDuration: Long,
    val exerciseImageUrl: String,
    val id: String,
    val imageUrl: String,
    val name: String,
    val timerDuration: Int,
    val tutorialDuration: Long,
    val tutorialUrl: String,
    val videoUrl: String,
)
