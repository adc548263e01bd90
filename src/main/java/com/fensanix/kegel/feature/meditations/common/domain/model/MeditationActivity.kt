/*
 * Domain model of one meditation activity: media URLs, duration, type, optional playing time and
 * completion flag.
 */
package com.fensanix.kegel.feature.meditations.common.domain.model

data class MeditationActivity(
    val id: Int,
    val title: String,
    val duration: Int,
    val audioUrl: String,
    val imageUrl: String,
    val type: String,
    val playingTime: Long?,
    val wasCompleted: Boolean,
)
