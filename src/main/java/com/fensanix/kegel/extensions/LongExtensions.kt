/*
 * Formats millisecond durations as coarse minute or second labels, converts seconds to
 * milliseconds, maps epoch milliseconds to the system zone, and defaults a null Long to zero.
 */
package com.fensanix.kegel.extensions

import android.content.Context
import com.fensanix.kegel.R
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.roundToInt

fun Long.getTime(ctx: Context): String {
    val tempTime = this/1000
    val tenSecInterval = 1..10
    val thirtySecInterval = 11..30
    val oneMinInterval = 31..60
    // Seconds come from integer division. Above 60 they truncate to whole minutes (150 s gives "2
    // min"), 31 to 60 round to 1 min, and 11 to 30 show 30 sec. Anything else, zero and negatives
    // included, shows 10 sec.
    return when {
        (tempTime > oneMinInterval.last) -> {
            "${tempTime / 60} ${ctx.getString(R.string.min)}"
        }
        (tempTime in oneMinInterval.first until oneMinInterval.last + 1) -> {
            "${(tempTime / 60f).roundToInt()} ${ctx.getString(R.string.min)}"
        }
        (tempTime in thirtySecInterval.first until thirtySecInterval.last + 1) -> {
            "${thirtySecInterval.last} ${ctx.getString(R.string.sec)}"
        }
        else -> {
            "${tenSecInterval.last} ${ctx.getString(R.string.sec)}"
        }
    }
}

fun Long.secondsToMillis(): Long = 1000 * this

fun Long.convertToZonedDateTime(): ZonedDateTime {
    return Instant.ofEpochMilli(this)
        .atZone(ZoneId.systemDefault())
}

fun Long.convertToLocalZoneMilliseconds(): Long {
    return convertToZonedDateTime().toInstant().toEpochMilli()
}

fun Long?.orZero(): Long {
    return this ?: 0L
}
