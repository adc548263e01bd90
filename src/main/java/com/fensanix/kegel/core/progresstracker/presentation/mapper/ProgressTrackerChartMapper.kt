/*
 * Turns a list of squeeze-muscle progress entries into bar chart data for a week, a month or a
 * year. Each of the three public mappers builds one bar per period, with an x position, a short
 * localized label and a duration in seconds. Each then adds y-axis parameters and a metadata block
 * holding the formatted date range and the top result. The axis and metadata are computed from the
 * whole input list, not from the bars, and all three mappers share the same locale-bound
 * formatters. Mapping runs inside withContext on dispatcherProvider.default, so the public
 * functions must be called from a coroutine.
 */
package com.fensanix.kegel.core.progresstracker.presentation.mapper

import com.fensanix.kegel.common.config.AppConfig
import com.fensanix.kegel.core.progresstracker.presentation.model.ChartBarData
import com.fensanix.kegel.core.progresstracker.presentation.model.ChartData
import com.fensanix.kegel.core.progresstracker.presentation.model.ChartMetadata
import com.fensanix.kegel.core.progresstracker.presentation.model.YAxisParams
import com.fensanix.kegel.extensions.orDefault
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.feature.progresstracker.common.domain.model.SqueezeMuscleProgress
import com.fensanix.kegel.framework.di.DispatcherProvider
import java.time.LocalDate
import java.time.Month
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.withContext

class ProgressTrackerChartMapper(
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Only the language is set, with no region, so day and month names follow
     * AppConfig.languageCode rather than the device locale.
     */
    private val appLocale = Locale.Builder().setLanguage(AppConfig.languageCode).build()

    /**
     * Pattern EE yields a short day-of-week name; the weekly mapper lowercases it and keeps its
     * first two characters.
     */
    internal val dayLabelFormatter = DateTimeFormatter.ofPattern("EE", appLocale)
    /**
     * Day of month plus abbreviated month name; used for the monthly bar labels and for both ends
     * of the metadata range.
     */
    private val weekLabelFormatter = DateTimeFormatter.ofPattern("d MMM", appLocale)

    suspend fun mapToWeeklyProgressChartData(
        startOfWeek: LocalDate,
        endOfWeek: LocalDate,
        progressList: List<SqueezeMuscleProgress>,
        defaultDuration: Int,
    ) = withContext(dispatcherProvider.default) {
        // Keyed by date so each day is a single lookup; if two entries share a date, the later one
        // in the list wins.
        val progressByDate = progressList.associateBy { it.date }

        // Walks every day from startOfWeek through endOfWeek inclusive, so seven consecutive days
        // give x positions 0 to 6, and a start after the end yields no bars. A day without an
        // entry falls back to defaultDuration through orDefault.
        val dailyProgress = generateSequence(startOfWeek) { it.plusDays(1) }
            .takeWhile { it <= endOfWeek }
            .mapIndexed { index, date ->
                Triple(
                    first = index.toFloat(),
                    second = date
                        .format(dayLabelFormatter)
                        .lowercase()
                        .take(2),
                    third = (progressByDate[date]?.durationSeconds).orDefault(
                        defaultValue = defaultDuration
                    )
                )
            }
            .toList()

        val chartBars = dailyProgress.map { (xPosition, _, yValue) ->
            ChartBarData(xPosition, yValue.toFloat())
        }

        val dayLabels = dailyProgress.map { (_, label, _) -> label }

        // Computed from the raw entries, so days filled with defaultDuration do not move the axis.
        val yAxisParams = calculateYAxisParams(progressList)

        val metadata = calculateChartMetadata(
            startDate = startOfWeek,
            endDate = endOfWeek,
            progressList = progressList
        )

        ChartData(
            barDataList = chartBars,
            labels = dayLabels,
            yAxisParams = yAxisParams,
            metadata = metadata
        )
    }

    suspend fun mapToMonthlyProgressChartData(
        startOfMonth: LocalDate,
        endOfMonth: LocalDate,
        weekFields: WeekFields,
        progressList: List<SqueezeMuscleProgress>,
        defaultDuration: Int
    ) = withContext(dispatcherProvider.default) {
        // Last four weeks up to the end of the month, each starting on the first day of week
        val weeklyProgress = (0..3).map { index ->
            val weekEndDate = endOfMonth.minusWeeks(3L - index)
            // Example: at index 0, weekEndDate is three weeks before endOfMonth, and the bar
            // starts on the first day of week on or before that date; at index 3, weekEndDate is
            // endOfMonth itself.
            val weekStartDate = weekEndDate.with(
                TemporalAdjusters.previousOrSame(weekFields.firstDayOfWeek)
            )

            // The window is seven days counted from weekStartDate, with both ends inclusive. The
            // bar shows the best duration in it, or defaultDuration when the window has no
            // entries.
            val weeklyValues = progressList.filter {
                it.date >= weekStartDate && it.date <= weekStartDate.plusDays(6L)
            }
            Triple(
                first = index.toFloat(),
                second = weekStartDate.format(weekLabelFormatter),
                third = (weeklyValues.maxOfOrNull { it.durationSeconds }).orDefault(
                    defaultValue = defaultDuration
                )
            )
        }

        val chartBars = weeklyProgress.map { (xPosition, _, yValue) ->
            ChartBarData(xPosition, yValue.toFloat())
        }

        val weekLabels = weeklyProgress.map { (_, label, _) -> label }

        val yAxisParams = calculateYAxisParams(progressList)

        val metadata = calculateChartMetadata(
            startDate = startOfMonth, endDate = endOfMonth, progressList = progressList
        )

        ChartData(
            barDataList = chartBars,
            labels = weekLabels,
            yAxisParams = yAxisParams,
            metadata = metadata
        )
    }

    suspend fun mapToYearlyProgressChartData(
        startOfYear: LocalDate,
        endOfYear: LocalDate,
        currentYear: Int,
        progressList: List<SqueezeMuscleProgress>,
        defaultDuration: Int
    ) = withContext(dispatcherProvider.default) {
        // Produces exactly twelve bars at x positions 0 to 11. Entries are matched on month number
        // alone, and each bar takes that month's highest duration or defaultDuration.
        val monthlyProgress = (Month.JANUARY.value..Month.DECEMBER.value).mapIndexed { index, month ->
            val monthlyValues = progressList.filter { it.date.monthValue == month }
            // currentYear is used only to build a date for the month name. The label is the first
            // letter of the short localized name, uppercased with the root locale so its casing
            // does not depend on the app language.
            Triple(
                first = index.toFloat(),
                second = LocalDate.of(currentYear, month, 1)
                    .month
                    .getDisplayName(TextStyle.SHORT, appLocale)
                    .uppercase(Locale.ROOT)
                    .take(1),
                third = (monthlyValues.maxOfOrNull { it.durationSeconds }).orDefault(
                    defaultValue = defaultDuration
                )
            )
        }

        val chartBars = monthlyProgress.map { (xPosition, _, yValue) ->
            ChartBarData(xPosition, yValue.toFloat())
        }

        val monthLabels = monthlyProgress.map { (_, label, _) -> label }

        val yAxisParams = calculateYAxisParams(progressList)

        val metadata = calculateChartMetadata(
            startDate = startOfYear, endDate = endOfYear, progressList = progressList
        )

        ChartData(
            barDataList = chartBars,
            labels = monthLabels,
            yAxisParams = yAxisParams,
            metadata = metadata
        )
    }

    /**
     * The top duration sets the axis height and step. An empty list, or a top of zero, gives a
     * fixed 0 to 90 axis in steps of 30.
     */
    internal fun calculateYAxisParams(progressList: List<SqueezeMuscleProgress>): YAxisParams {
        val topResultSec = progressList.maxOfOrNull { it.durationSeconds }.orZero().toFloat()

        if (topResultSec == 0f) return YAxisParams(
            maxProgress = 0f,
            yAxisMax = 90f,
            yAxisGranularity = 30f
        )

        // The axis is split into three equal whole-number steps
        val step = ceil(topResultSec / 3f).toInt().toFloat()
        // Example: a top of 100 seconds gives step ceil(33.3) = 34 and an axis max of 102, so the
        // highest bar stays under the top line. A top of 90 gives step 30 and max 90.
        val maxAxisValueSec = step * 3

        return YAxisParams(
            maxProgress = topResultSec,
            yAxisMax = maxAxisValueSec,
            yAxisGranularity = step
        )
    }

    private fun calculateChartMetadata(
        startDate: LocalDate,
        endDate: LocalDate,
        progressList: List<SqueezeMuscleProgress>,
    ): ChartMetadata {
        return ChartMetadata(
            formattedRange = formatDateRange(startDate, endDate),
            topResultSec = calculateTopResultSec(progressList)
        )
    }

    /**
     * The start date carries its year only when the two years differ, while the end date always
     * carries it. Within one year the text reads like "d MMM - d MMM yyyy".
     */
    private fun formatDateRange(startDate: LocalDate, endDate: LocalDate): String {
        return buildString {
            appendFormattedDate(startDate, weekLabelFormatter, includeYear = startDate.year != endDate.year)
            append(" - ")
            appendFormattedDate(endDate, weekLabelFormatter, includeYear = true)
        }
    }

    private fun StringBuilder.appendFormattedDate(
        date: LocalDate,
        dateFormatter: DateTimeFormatter,
        includeYear: Boolean
    ) {
        append(date.format(dateFormatter))
        // The year is appended after a space rather than through the formatter pattern, so one
        // formatter serves both the with-year and without-year cases.
        if (includeYear) {
            append(" ")
            append(date.year)
        }
    }

    private fun calculateTopResultSec(progressList: List<SqueezeMuscleProgress>): Int {
        // Zero when the list is empty, so the metadata always holds a number.
        return progressList.maxOfOrNull { it.durationSeconds }.orZero()
    }
}

private const val DEFAULT_Y_AXIS_MAX = 90f

private const val Y_AXIS_DIVISIONS = 3

private const val END_OF_WEEK_INCREMENT = 6L

private const val ONE_DAY_INCREMENT = 1L
private const val EMPTY_PROGRESS = 0f

private const val FIRST_WEEK_INDEX = 0
private const val LAST_WEEK_INDEX = 3

private const val DAY_LABEL_FORMAT_PATTERN = "EE"
private const val WEEK_LABEL_FORMAT_PATTERN = "d MMM" //1 Jan

private const val WEEKLY_LABEL_LENGTH = 2
private const val YEARLY_LABEL_LENGTH = 1

private const val FIRST_DAY_OF_MONTH = 1
