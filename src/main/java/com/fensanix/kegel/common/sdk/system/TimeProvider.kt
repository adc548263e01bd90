/*
 * Contract for reading the current time and computing future instants in milliseconds, giving
 * time-based code one source to query.
 */
package com.fensanix.kegel.common.sdk.system

import java.time.LocalDate
import java.time.OffsetDateTime

interface TimeProvider {
    val currentTimeMillis: Long

    val timeUntilMidnight: Long

    val nowWithOffset: OffsetDateTime

    val nowDate: LocalDate

    fun calculateFutureTimeInMillis(days: Int): Long

    fun calculateFutureMinuteTimeInMillis(minutes: Int): Long
}
