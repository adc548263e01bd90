/*
 * Completion state of one meditation activity, stamped with its last update.
 */
package com.fensanix.kegel.core.meditations.domain.model

import java.time.Instant

data class MeditationProgress(
    val activityId: Int,
    val isCompleted: Boolean,
    val lastUpdatedDate: Instant,
)
