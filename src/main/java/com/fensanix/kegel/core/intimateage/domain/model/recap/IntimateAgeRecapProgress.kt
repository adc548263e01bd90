/*
 * Models one dated recap entry with day, month and a progress count.
 */
package com.fensanix.kegel.core.intimateage.domain.model.recap

import java.time.OffsetDateTime

private const val CLOSED_DAY_THRESHOLD = 2

data class IntimateAgeRecapProgress(
    val createdAt: OffsetDateTime,
    val day: Int,
    val month: Int,
    val progress: Int
) {
    /**
     * Progress 1 gives false; 2 or more gives true.
     */
    val isDayClosed: Boolean
        get() = progress >= CLOSED_DAY_THRESHOLD
}
