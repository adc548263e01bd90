/*
 * One stretching progress record; merging matches records by the createdAt instant alone.
 */
package com.fensanix.kegel.core.stretching.domain.model

import java.time.OffsetDateTime

data class StretchingProgress(
    val createdAt: OffsetDateTime,
    val difficultyLevel: DifficultyLevel,
    val programId: Int,
)
