/*
 * Clock helpers based on the system clock and the default time zone.
 */
package com.fensanix.kegel.utils

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

internal val dateNow: LocalDate
    get() = LocalDate.now()

internal fun now(): LocalDateTime = LocalDateTime.now()

internal fun convertToLocalZoneMillis(dateTime: LocalDateTime): Long =
    dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * LocalTime.MAX is 23:59:59.999999999, so this returns today's last millisecond, ending in .999,
 * as epoch millis in the system zone.
 */
internal fun getMaxDayTime(): Long {
    val time: LocalDateTime = now().with(LocalTime.MAX)
    return convertToLocalZoneMillis(time)
}
