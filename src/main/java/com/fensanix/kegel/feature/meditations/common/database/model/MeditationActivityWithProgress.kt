/*
 * Activity fields joined with optional progress; when progress is null, toActivityDomain sets
 * progressTime to null.
 */
package com.fensanix.kegel.feature.meditations.common.database.model

data class MeditationActivityWithProgress(
    val activityId: Int,
    val title: String,
    val duration: Int,
    val audioUrl: String,
    val imageUrl: String,
    val type: String,
    val meditationActivityProgress: MeditationActivityProgress?,
)
