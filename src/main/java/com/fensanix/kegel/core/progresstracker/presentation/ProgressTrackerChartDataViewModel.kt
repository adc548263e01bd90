package com.fensanix.kegel.core.progresstracker.presentation

import com.fensanix.kegel.core.progresstracker.presentation.mapper.ProgressTrackerChartMapper
import com.fensanix.kegel.core.progresstracker.presentation.model.ChartData
import com.fensanix.kegel.extensions.orDefault
import com.fensanix.kegel.feature.progresstracker.common.domain.model.SqueezeMuscleProgress
import com.fensanix.kegel.feature.progresstracker.common.domain.usecase.SqueezeMuscleProgressUseCase
import com.fensanix.kegel.framework.wrapper.AppCompatDelegateWrapper
import com.fensanix.kegel.utils.dateNow
import java.time.LocalDate
import java.time.Month
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields

/**
 * Adding six days to a week's first day gives its last day, so each week spans seven days
 * inclusive.
 */
private const val DAYS_INCREMENT = 6L
/**
 * Three weeks back plus the current week makes four whole weeks.
 */
private const val WEEKS_DECREMENT = 3L
private const val FIRST_DAY_OF_MONTH = 1
/**
 * December always has 31 days, so this is its last day.
 */
private const val LAST_DAY_OF_MONTH = 31
/**
 * Zero placeholder duration makes the empty-state charts visible.
 */
private const val DEFAULT_DURATION_FOR_EMPTY_STATE = 2
private const val ZERO_PROGRESS = 0

/**
 * ViewModel responsible for loading and preparing chart data for weekly, monthly,
 * and yearly progress tracker charts.
 *
 * This class fetches pelvic floor muscle progress data and maps raw domain
 * models into chart-ready UI models.
 *
 * Separate factory methods are provided to support different chart time ranges
 * without duplicating logic:
 *
 * - buildWeeklyChartData — builds data for a single seven‑day week.
 * - buildMonthlyChartData — builds data for the last four weeks aligned to whole weeks.
 * - buildYearlyChartData — builds data for all months of the current year.
 */
class ProgressTrackerChartDataViewModel(
    appCompatDelegateWrapper: AppCompatDelegateWrapper,
    private val squeezeMuscleProgressUseCase: SqueezeMuscleProgressUseCase,
    private val progressTrackerChartMapper: ProgressTrackerChartMapper
) {

    /**
     * Resolved once at construction, so a later change of the system locale does not move the week
     * start.
     */
    private val weekFields: WeekFields = WeekFields.of(
        appCompatDelegateWrapper.getSystemLocale().orDefault()
    )

    suspend fun buildWeeklyChartData(
        hasAnyProgress: Boolean
    ): ChartData {
        // previousOrSame keeps today when today is already the locale's first day of the week.
        val startOfWeek = dateNow.with(TemporalAdjusters.previousOrSame(weekFields.firstDayOfWeek))
        val endOfWeek = startOfWeek.plusDays(DAYS_INCREMENT)

        val progress = getProgressForPeriod(
            startDate = startOfWeek,
            endDate = endOfWeek,
            hasAnyProgress = hasAnyProgress
        )

        val defaultDuration = computeDefaultDuration(
            hasAnyProgress = hasAnyProgress
        )

        return progressTrackerChartMapper.mapToWeeklyProgressChartData(
            startOfWeek = startOfWeek,
            endOfWeek = endOfWeek,
            progressList = progress,
            defaultDuration = defaultDuration
        )
    }

    suspend fun buildMonthlyChartData(
        hasAnyProgress: Boolean
    ): ChartData {
        val endOfFullWeek = dateNow
            .with(TemporalAdjusters.previousOrSame(weekFields.firstDayOfWeek))
            .plusDays(DAYS_INCREMENT)

        // Example with weeks starting Monday: if the end is Sunday the 28th, three weeks back is
        // Sunday the 7th, and moving back to Monday gives the 1st, so the range covers 28 days.
        val startDate = endOfFullWeek
            .minusWeeks(WEEKS_DECREMENT)
            .with(TemporalAdjusters.previousOrSame(weekFields.firstDayOfWeek))

        val progress = getProgressForPeriod(
            startDate = startDate,
            endDate = endOfFullWeek,
            hasAnyProgress = hasAnyProgress
        )

        val defaultDuration = computeDefaultDuration(
            hasAnyProgress = hasAnyProgress
        )

        return progressTrackerChartMapper.mapToMonthlyProgressChartData(
            startOfMonth = startDate,
            endOfMonth = endOfFullWeek,
            weekFields = weekFields,
            progressList = progress,
            defaultDuration = defaultDuration
        )
    }

    suspend fun buildYearlyChartData(
        hasAnyProgress: Boolean
    ): ChartData {
        val currentDate = dateNow
        // The year is taken from the same date as the range, so both agree.
        val currentYear = currentDate.year

        // withMonth keeps the year, so the range covers January 1 to December 31 of the current
        // year.
        val startDate = currentDate
            .withMonth(Month.JANUARY.value)
            .withDayOfMonth(FIRST_DAY_OF_MONTH)

        val endDate = currentDate
            .withMonth(Month.DECEMBER.value)
            .withDayOfMonth(LAST_DAY_OF_MONTH)

        val progress = getProgressForPeriod(
            startDate = startDate,
            endDate = endDate,
            hasAnyProgress = hasAnyProgress
        )

        val defaultDuration = computeDefaultDuration(
            hasAnyProgress = hasAnyProgress
        )

        return progressTrackerChartMapper.mapToYearlyProgressChartData(
            startOfYear = startDate,
            endOfYear = endDate,
            currentYear = currentYear,
            progressList = progress,
            defaultDuration = defaultDuration
        )
    }

    /**
     * Retrieves progress data for the provided time range only when progress
     * has already been recorded.
     *
     * This method skips fetching when no results exist yet.
     *
     * @param startDate start date of the range.
     * @param endDate end date of the range.
     * @param hasAnyProgress indicates whether any progress has been tracked.
     *
     * @return a list of recorded progress models or an empty list.
     */
    private suspend fun getProgressForPeriod(
        startDate: LocalDate,
        endDate: LocalDate,
        hasAnyProgress: Boolean
    ): List<SqueezeMuscleProgress> {
        // When there is no recorded progress, the query is skipped and the chart gets an empty
        // list.
        return if (hasAnyProgress) {
            squeezeMuscleProgressUseCase.getProgressForPeriod(startDate, endDate)
        } else {
            emptyList()
        }
    }

    /**
     * Computes a default chart duration value when no progress has been recorded yet.
     *
     * When existing progress is available, a zero default duration is returned,
     * otherwise a minimal placeholder value is used to ensure chart rendering.
     *
     * @param hasAnyProgress indicates whether tracked progress exists.
     *
     * @return default duration for empty or non-empty chart states.
     */
    private fun computeDefaultDuration(
        hasAnyProgress: Boolean
    ): Int {
        // Zero here means that real data drives the chart.
        return if (hasAnyProgress) {
            ZERO_PROGRESS
        } else {
            DEFAULT_DURATION_FOR_EMPTY_STATE
        }
    }
}
