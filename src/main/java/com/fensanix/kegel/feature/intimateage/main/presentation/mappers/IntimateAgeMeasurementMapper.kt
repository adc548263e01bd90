/*
 * Builds the measurement card from the last and current measured values. trendOf classifies the
 * change. computePercent turns it into a whole-number percentage. toColumn scales both values
 * against the larger one to give bar fractions. measurementBadge picks the badge.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.mappers

import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAge
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainMeasurementColumn
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainMeasurementTrend
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeUnlockedBadge
import com.fensanix.kegel.feature.intimateage.main.presentation.model.deltaBadgeOrNull
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Any non-zero change is shown as at least this percentage, so it never reads as 0%.
 */
private const val MIN_VISIBLE_PERCENT = 1
private const val PERCENT_BASE = 100f

internal fun mapToMeasurement(
    userAge: IntimateAgeUserAge
): IntimateAgeMainUnlockedItem.Measurement {
    val measurement = userAge.measurements
    val trend = trendOf(last = measurement.last, now = measurement.now)
    // Both bars share this maximum, so the larger value has a bar fraction of 1. For example,
    // last=40 and now=50 give fractions 0.8 and 1.0.
    val maxValue = maxOf(measurement.last, measurement.now)

    return IntimateAgeMainUnlockedItem.Measurement(
        badge = measurementBadge(
            ageDelta = measurement.ageDelta,
            preRelease = measurement.now == measurement.last,
        ),
        trend = trend,
        percent = computePercent(
            last = measurement.last,
            now = measurement.now,
            trend = trend,
        ),
        last = measurement.last.toColumn(maxSeconds = maxValue),
        now = measurement.now.toColumn(maxSeconds = maxValue),
        summary = measurement.summary,
    )
}

private fun measurementBadge(
    ageDelta: Float,
    preRelease: Boolean,
): IntimateAgeUnlockedBadge {
    // The delta badge wins whenever deltaBadgeOrNull returns one. Otherwise equal values show
    // NoChange and changed values show None.
    return when (val deltaBadge = ageDelta.deltaBadgeOrNull()) {
        null -> when {
            preRelease -> IntimateAgeUnlockedBadge.NoChange
            else -> IntimateAgeUnlockedBadge.None
        }

        else -> deltaBadge
    }
}

private fun trendOf(last: Int, now: Int): IntimateAgeMainMeasurementTrend {
    return when {
        now > last -> IntimateAgeMainMeasurementTrend.Increased
        now < last -> IntimateAgeMainMeasurementTrend.Decreased
        else -> IntimateAgeMainMeasurementTrend.Stable
    }
}

private fun computePercent(
    last: Int,
    now: Int,
    trend: IntimateAgeMainMeasurementTrend
): Int {
    // An unchanged value shows 0%. This is the only way to get a result below MIN_VISIBLE_PERCENT.
    if (trend == IntimateAgeMainMeasurementTrend.Stable) return 0
    // A change from zero has no defined ratio, and dividing by zero is avoided. The minimum is
    // returned instead.
    if (last == 0) return MIN_VISIBLE_PERCENT

    // Gives the relative change, rounded. For example, last=40 and now=50 give 25. last=1000 and
    // now=1001 give 0.1, which rounds to 0 and is then raised to 1.
    val changePercent = ((now - last) * PERCENT_BASE / last.toFloat()).roundToInt()
    return abs(changePercent).coerceAtLeast(MIN_VISIBLE_PERCENT)
}

/**
 * When both values are zero, maxSeconds is 0 and both bars get fraction 0, which avoids dividing
 * by zero.
 */
private fun Int.toColumn(maxSeconds: Int): IntimateAgeMainMeasurementColumn {
    return IntimateAgeMainMeasurementColumn(
        seconds = this,
        barFraction = if (maxSeconds == 0) 0f else this.toFloat() / maxSeconds,
    )
}
