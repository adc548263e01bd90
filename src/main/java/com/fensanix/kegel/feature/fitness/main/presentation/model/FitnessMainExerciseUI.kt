/*
 * Carries one exercise's duration in seconds, name and image URL.
 */
package com.fensanix.kegel.feature.fitness.main.presentation.model

data class FitnessMainExerciseUI(
    val durationSec: Long,
    val name: String,
    val imageUrl: String,
)
