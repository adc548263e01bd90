package com.fensanix.kegel.feature.intimateage.main.presentation.mappers

import com.fensanix.kegel.common.config.AppConfig
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAge
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeMonthResult
import com.fensanix.kegel.feature.intimateage.main.presentation.model.AgeTrendChartColumn
import com.fensanix.kegel.feature.intimateage.main.presentation.model.AgeTrendChartUiData
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.collections.immutable.toImmutableList

private const val MAX_REAL_POINTS = 5
private const val MIN_AGE = 18
private const val MAGNITUDE_DIVISOR = 2f
private const val SCALE_INTERVALS = 3

private const val REAL_POINT_DATE_PATTERN = "d MMM"
private const val MONTH_DATE_PATTERN = "MMM"

/**
 * Builds [IntimateAgeMainUnlockedItem.AgeTrends] from the user-age payload.
 *
 * Y-axis bounds are derived from real points + predict so the chart never clips:
 *  - Only the most recent [MAX_REAL_POINTS] real points, sorted by calculation date, are rendered.
 *  - A single real point is preceded by a leading anchor labelled with the previous month.
 *  - The y-scale is computed from real points + predict: predict feeds the raw min/max calculation, then
 *    the labels are derived from those raw bounds.
 *
 * Returns `null` when there are no real points.
 */
internal fun mapToAgeTrends(userAge: IntimateAgeUserAge): IntimateAgeMainUnlockedItem.AgeTrends? {
    // Sorting first makes `takeLast` keep the five most recent points, whatever the payload order.
    val realPoints = userAge.ageTrend.trends
        .sortedBy { it.calculationDate }
        .takeLast(MAX_REAL_POINTS)
    if (realPoints.isEmpty()) return null

    val realAges = realPoints.map { it.age }
    val predictAge = computePredict(realAges, userAge.realAge, userAge.surveyDelta)
    val allPoints = realAges + predictAge

    val columnData = buildScale(allPoints)

    // Month names in the labels follow the app language, not the device locale.
    val locale = Locale.Builder().setLanguage(AppConfig.languageCode).build()
    val columns = buildColumns(realPoints, predictAge, columnData, locale)

    val chart = AgeTrendChartUiData(
        columns = columns.toImmutableList(),
        scaleLabels = columnData.reversed().toImmutableList(),
    )
    return IntimateAgeMainUnlockedItem.AgeTrends(chart, userAge.ageTrend.summary)
}

private fun computePredict(realAges: List<Float>, realAge: Int, surveyDelta: Float): Float {
    // The caller returns early on empty input, so `last()` always has a point.
    val baseAge = realAges.last()
    // One point has no previous age, so the distance is measured to the real age instead: real age
    // 30 and point 36 give 3.
    val distToPrevious = if (realAges.size == 1) {
        abs(realAge - baseAge)
    } else {
        abs(realAges[realAges.lastIndex - 1] - baseAge)
    }
    // For example, ages 40 then 36 give a distance of 4, a magnitude of 2, and a prediction of 34
    // for a non-negative delta.
    val magnitude = distToPrevious / MAGNITUDE_DIVISOR
    // A non-negative survey delta moves the prediction down, a negative one moves it up.
    val sign = if (surveyDelta >= 0f) -1 else 1
    return (baseAge + sign * magnitude).coerceAtLeast(MIN_AGE.toFloat())
}

private fun buildScale(allPoints: List<Float>): List<Int> {
    val max = ceil(allPoints.max()).toInt()
    val min = floor(allPoints.min()).toInt()
    val extra = (max - min).toFloat()
    // At least 1, so the labels span 3 or more and `maxPadding` is never zero.
    val intervals = maxOf(ceil(extra / SCALE_INTERVALS).toInt(), 1)
    val labels = (0..SCALE_INTERVALS).map { i -> i * intervals + min }
    // Shift the labels down to balance the free space, without going below MIN_AGE.
    val freeSpaceTop = labels.last() - max
    val freeSpaceBottom = min - MIN_AGE
    // The correction never exceeds `freeSpaceTop`, so the top label still reaches `max`. For
    // example, min 20 and max 25 give labels 20, 22, 24, 26, shifted by 1 to 19..25.
    val correction = maxOf(minOf(freeSpaceTop, freeSpaceBottom), 0)
    return labels.map { it - correction }
}

private fun buildColumns(
    realPoints: List<IntimateAgeUserAgeMonthResult>,
    predictAge: Float,
    columnData: List<Int>,
    locale: Locale,
): List<AgeTrendChartColumn> {
    val minLabel = columnData.first()
    val maxLabel = columnData.last()
    val maxPadding = (maxLabel - minLabel).toFloat()

    // Maps the bottom label to 0 and the top one to 1. Every point lies between them.
    fun yNormalized(value: Float): Float = (value - minLabel) / maxPadding

    val realDateFormatter = DateTimeFormatter.ofPattern(REAL_POINT_DATE_PATTERN, locale)
    val monthFormatter = DateTimeFormatter.ofPattern(MONTH_DATE_PATTERN, locale)

    val lastPointDate = realPoints.last().calculationDate
    val predict = AgeTrendChartColumn.Predict(
        yFraction = yNormalized(predictAge),
        label = lastPointDate.plusMonths(1).format(monthFormatter),
    )
    val realColumns = realPoints.mapIndexed { index, item ->
        AgeTrendChartColumn.Real(
            yFraction = yNormalized(item.age),
            label = item.calculationDate.format(realDateFormatter),
            isCurrent = index == realPoints.lastIndex,
        )
    }
    val leading = singleRealPointLeadingAnchor(realColumns, lastPointDate, monthFormatter)
    // Column order is anchor, real points, then prediction.
    return listOfNotNull(leading) + realColumns + predict
}

private fun singleRealPointLeadingAnchor(
    realColumns: List<AgeTrendChartColumn.Real>,
    lastPointDate: OffsetDateTime,
    monthFormatter: DateTimeFormatter,
): AgeTrendChartColumn.LeadingAnchor? {
    if (realColumns.size != 1) return null

    // The anchor shares the only point's height, so the line has a flat segment into it.
    val onlyRealY = realColumns.first().yFraction
    val anchorLabel = lastPointDate.minusMonths(1).format(monthFormatter)
    return AgeTrendChartColumn.LeadingAnchor(yFraction = onlyRealY, label = anchorLabel)
}
