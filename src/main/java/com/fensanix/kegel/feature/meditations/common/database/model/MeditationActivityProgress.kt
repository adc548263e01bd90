/*
 * Stored progress for one activity; the mapper reads only progressTime and wasCompleted.
 */
package com.fensanix.kegel.feature.meditations.common.database.model

data class MeditationActivityProgress(
    val progressTime: Long,
    val openedTime: Long,
    val wasCompleted: Boolean,
)
