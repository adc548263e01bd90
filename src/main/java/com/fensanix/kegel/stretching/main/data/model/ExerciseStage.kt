package com.fensanix.kegel.stretching.main.data.model

import kotlinx.serialization.Serializable

/**
 * Stage model.
 */
@Serializable
data class ExerciseStage(
    val exerciseDuration: Long,
    val exerciseImageUrl: String,
    val id: String,
    val imageUrl: String,
    val name: String,
    val timerDuration: Int,
    val tutorialDuration: Long,
    val tutorialUrl: String,
    val videoUrl: String
)
