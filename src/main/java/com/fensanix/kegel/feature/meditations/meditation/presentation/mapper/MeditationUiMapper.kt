/*
 * Turns a domain meditation activity into its screen model by copying fields across unchanged. The
 * one exception is playingTime: when it is null it becomes
 * DEFAULT_MEDITATION_ACTIVITY_PROGRESS_TIME, so the UI model never carries a null playing time.
 */
package com.fensanix.kegel.feature.meditations.meditation.presentation.mapper

import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationActivity
import com.fensanix.kegel.feature.meditations.meditation.presentation.model.DEFAULT_MEDITATION_ACTIVITY_PROGRESS_TIME
import com.fensanix.kegel.feature.meditations.meditation.presentation.model.MeditationActivityUi

fun mapToActivityUi(activity: MeditationActivity): MeditationActivityUi = MeditationActivityUi(
    id = activity.id,
    title = activity.title,
    duration = activity.duration,
    audioUrl = activity.audioUrl,
    imageUrl = activity.imageUrl,
    playingTime = activity.playingTime ?: DEFAULT_MEDITATION_ACTIVITY_PROGRESS_TIME,
    wasCompleted = activity.wasCompleted,
)
