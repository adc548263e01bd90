/*
 * Holds one meditation activity as the screen shows it; playingTime is always non-null here.
 */
package com.fensanix.kegel.feature.meditations.meditation.presentation.model

data class MeditationActivityUi(
    val id: Int,
    val title: String,
    val duration: Int,
    val audioUrl: String,
    val imageUrl: String,
    val playingTime: Long,
    val wasCompleted: Boolean,
)
