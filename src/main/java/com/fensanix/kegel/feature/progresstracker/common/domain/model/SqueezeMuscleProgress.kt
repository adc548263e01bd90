/*
 * Domain form of a dated squeeze duration; unlike the database entity, createdAt is required.
 */
package com.fensanix.kegel.feature.progresstracker.common.domain.model

import java.time.LocalDate
import java.time.OffsetDateTime

data class SqueezeMuscleProgress(
    val date: LocalDate,
    val durationSeconds: Int,
    val createdAt: OffsetDateTime,
)
