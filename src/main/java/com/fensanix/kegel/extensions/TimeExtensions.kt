/*
 * Helpers that turn epoch milliseconds and Dates into Calendars in the default zone and locale,
 * move them to day bounds, read or set fields, compare elapsed time and format timestamps. The
 * day-of-year check reads the current clock, while the Calendar-based elapsed checks all end in
 * the millisecond comparison at the bottom.
 */
package com.fensanix.kegel.extensions

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * 24 h × 60 min × 60 s × 1000 ms, used by isMoreThanDayPassed as its one-day threshold.
 */
const val millisInDay = 86400000L

fun Long.toCalendar(): Calendar = GregorianCalendar(
    TimeZone.getDefault(),
    Locale.getDefault()
).also { it.timeInMillis = this }

fun Date.toCalendar(): Calendar = getCalendarInstance.apply { time = this@toCalendar }

val getCalendarInstance get(): Calendar = Calendar.getInstance(Locale.getDefault())

/**
 * Builds a new Calendar on each access and zeroes its time fields, giving local midnight of this
 * instant's day.
 */
val Long.startOfDay get() = this.toCalendar().switchToMidnight()

fun getCalendarInstanceByLocale(): Calendar = Calendar.getInstance(currentLocale)

/**
 * Moves the Calendar to 23:59:59.999 of the same local day, the counterpart of startOfDay.
 */
fun Long.getEndOfDay(): Calendar = this.toCalendar().apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }

/**
 * Mutates and returns the same Calendar, so call copy() first to keep the original.
 */
fun Calendar.switchToMidnight(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun Calendar.setYear(year: Int): Calendar = apply { set(Calendar.YEAR, year) }

fun Calendar.setMonth(month: Int): Calendar = apply { set(Calendar.MONTH, month) }

fun Calendar.setDayOfMonth(dayOfMonth: Int): Calendar =
    apply { set(Calendar.DAY_OF_MONTH, dayOfMonth) }

fun Calendar.getY() = this[Calendar.YEAR]
fun Calendar.getM() = this[Calendar.MONTH]
fun getDayOfWeek(calendar: Calendar) = calendar[Calendar.DAY_OF_WEEK]
fun Calendar.getDayOfMonth() = this[Calendar.DAY_OF_MONTH]
val Calendar.dayOfYear get() = this[Calendar.DAY_OF_YEAR]
fun Calendar.getHoursOfDay() = this[Calendar.HOUR_OF_DAY]
fun Calendar.getMinutes() = this[Calendar.MINUTE]

fun Calendar.copy() = clone() as Calendar

/**
 * True when the given day-of-year is before today's or the year is before the current one, so a
 * later day in an earlier year still counts as passed.
 */
fun isMoreThanDayPassed(day: Int, year: Int) =
    (day < System.currentTimeMillis().toCalendar().dayOfYear
            || year < System.currentTimeMillis().toCalendar().getY())

fun isMoreThanTimePassed(from: Calendar, to: Calendar, timePassed: Long): Boolean {
    return isMoreThanTimePassed(
        timeFrom = from.timeInMillis,
        timeTo = to.timeInMillis,
        timePassed = timePassed
    )
}

fun isMoreThanDayPassed(from: Calendar, to: Calendar) =
    isMoreThanTimePassed(from, to, millisInDay)

fun Date.format(pattern: String, locale: Locale = Locale.US): String =
    SimpleDateFormat(pattern, locale).format(this)

fun getCurrentTime() = System.currentTimeMillis()

fun Context.is24HourLocale() = DateFormat.is24HourFormat(this)

/**
 * Drops the fraction, so 1999 ms gives 1. The next two helpers round up (1001 ms gives 2) and to
 * the nearest second (1500 ms gives 2).
 */
fun Long.millisecondsToTruncatedSeconds() = TimeUnit.MILLISECONDS.toSeconds(this).toInt()

/**
 * Returns the ceiling of this long value, expressed in seconds (rounded up)
 */
fun Long.millisecondsToRoundedUpSeconds() = Math.ceil(this / 1000.0).toInt()

/**
 * Returns mathematically rounded seconds
 */
fun Long.millisecondsToRoundedSeconds() = (this / 1000f).roundToInt()

fun Long?.formatUnixTimestamp(
    format: String = "yyyy-MM-dd'T'HH:mm:ss",
    zoneId: ZoneId = ZoneId.systemDefault()
): String? {
    // A null receiver yields null rather than a string. A value such as 5000 is read as seconds,
    // and anything above the ten-digit threshold is read as milliseconds.
    return if (this == null) null
    else {
        /** convert timestamp from seconds or milliseconds base on time value */
        val currDate = if (this > 9999999999) Instant.ofEpochMilli(this)
        else Instant.ofEpochSecond(this)

        DateTimeFormatter.ofPattern(format).withZone(zoneId).format(currDate)
    }
}

/**
 * For whole numbers, "> timePassed - 1" means at least timePassed. With timePassed 86400000, a gap
 * of exactly 86400000 ms is true and 86399999 is false.
 */
fun isMoreThanTimePassed(
    timeFrom: Long, timeTo: Long, timePassed: Long
): Boolean = timeTo - timeFrom > timePassed - 1
