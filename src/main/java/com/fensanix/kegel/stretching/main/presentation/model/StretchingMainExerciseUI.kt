/*
 * One exercise row: duration in seconds, display name and image URL.
 */
package com.fensanix.kegel.stretching.main.presentation.model

data class StretchingMainExerciseUI(
    val durationSec: Long,
    val name: String,
    val imageUrl: String,
)
