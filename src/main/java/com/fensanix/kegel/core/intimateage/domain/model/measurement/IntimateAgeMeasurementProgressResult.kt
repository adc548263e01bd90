/*
 * Pairs one intimate age measurement value with the time it was taken.
 */
package com.fensanix.kegel.core.intimateage.domain.model.measurement

import java.time.OffsetDateTime

data class IntimateAgeMeasurementProgressResult(
    val measurementResult: Int,
    val measurementTime: OffsetDateTime,
)
