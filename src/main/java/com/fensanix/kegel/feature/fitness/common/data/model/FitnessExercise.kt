/*
 * Holds one fitness exercise's URLs, levels and timer settings for kotlinx.serialization.
 */
package com.fensanix.kegel.feature.fitness.common.data.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless every key is present.
 */
@Serializable
data class FitnessExercise(
    val exerciseImageUrl: String,
    val id: String,
    val imageUrl: String,
    val level: List<Long>,
    val name: String,
    val timerDelay: Long,
    val timerDuration: List<Long>,
    val videoUrl: String,
)
