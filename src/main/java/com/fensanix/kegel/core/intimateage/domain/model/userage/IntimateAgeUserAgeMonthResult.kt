/*
 * Pairs a calculation date, which keeps its UTC offset, with a float age value.
 */
package com.fensanix.kegel.core.intimateage.domain.model.userage

import java.time.OffsetDateTime

data class IntimateAgeUserAgeMonthResult(
    val calculationDate: OffsetDateTime,
    val age: Float,
)
