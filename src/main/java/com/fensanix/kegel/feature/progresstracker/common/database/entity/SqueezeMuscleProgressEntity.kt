/*
 * Database-side record of a squeeze duration in seconds for one date, with optional createdAt.
 */
package com.fensanix.kegel.feature.progresstracker.common.database.entity

import java.time.LocalDate
import java.time.OffsetDateTime

data class SqueezeMuscleProgressEntity(
    val date: LocalDate,

    val durationSeconds: Int,

    val createdAt: OffsetDateTime? = null,
)
