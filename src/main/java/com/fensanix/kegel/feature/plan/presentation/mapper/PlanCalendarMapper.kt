/*
 * Builds the week strip shown on the plan calendar from the current date. It finds the start of
 * that date's week for the app locale, formats the date as a header, and turns each of the seven
 * days into a past, current or upcoming entry. The locale is worked out once, on first use and
 * without locking, and the date formatter is built from it. Both then stay fixed for the life of
 * the mapper.
 */
package com.fensanix.kegel.feature.plan.presentation.mapper

import com.fensanix.kegel.common.config.AppConfig
import com.fensanix.kegel.extensions.orDefault
import com.fensanix.kegel.feature.plan.ui.view.model.PlanCalendarDay
import com.fensanix.kegel.feature.plan.ui.view.model.PlanCalendarViewState
import com.fensanix.kegel.framework.wrapper.AppCompatDelegateWrapper
import kotlinx.collections.immutable.toImmutableList
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

private const val DAYS_IN_WEEK = 7L
/**
 * Day names are cut to this many characters, so "mon" becomes "mo".
 */
private const val DAY_NAME_LENGTH = 2

/**
 * Gives the full day name, abbreviated month, day of month and four-digit year.
 */
private const val FORMATTED_DATE_PATTERN = "EEEE, MMM d yyyy"

internal class PlanCalendarMapper(private val appCompatDelegateWrapper: AppCompatDelegateWrapper) {

    private val appLocale by lazy(LazyThreadSafetyMode.NONE) { resolveAppLocale() }
    private val formattedDateFormatter by lazy(LazyThreadSafetyMode.NONE) {
        DateTimeFormatter.ofPattern(
            FORMATTED_DATE_PATTERN,
            appLocale,
        )
    }

    fun map(currentDay: LocalDate): PlanCalendarViewState {
        // Steps back to the locale's first weekday, or stays put if the date already is one. For a
        // Monday-start locale, a Wednesday moves back two days.
        val firstDayOfWeek = currentDay.with(
            TemporalAdjusters.previousOrSame(
                WeekFields.of(appLocale).firstDayOfWeek,
            ),
        )

        val formattedDate: String = currentDay.format(formattedDateFormatter)
        // Yields the first day through the first day plus six, so currentDay always lands in the
        // list.
        val calendarDays = (0..<DAYS_IN_WEEK).map { firstDayOfWeek.plusDays(it) }.map { day ->
            day.toCalendarDay(currentDay = currentDay, locale = appLocale)
        }.toImmutableList()

        return PlanCalendarViewState(
            formattedDate = formattedDate,
            dayList = calendarDays,
        )
    }

    /**
     * The language comes from the app config and the region from the system locale. The region is
     * what decides the first day of the week in WeekFields.
     */
    private fun resolveAppLocale(): Locale {
        val languageCode = AppConfig.languageCode
        val systemLocale = appCompatDelegateWrapper.getSystemLocale().orDefault()

        return Locale
            .Builder()
            .setLanguage(languageCode)
            .setRegion(systemLocale.country)
            .build()
    }

    private fun LocalDate.toCalendarDay(
        currentDay: LocalDate,
        locale: Locale,
    ): PlanCalendarDay {
        val day = dayOfMonth
        val dayName = dayOfWeek
            .getDisplayName(TextStyle.SHORT_STANDALONE, locale)
            .lowercase(locale)
            .take(DAY_NAME_LENGTH)

        // Ordering is by calendar date, which splits the week into past, today and future.
        return when {
            this < currentDay -> PlanCalendarDay.PreviousDay(dayNumber = day, dayName = dayName)
            this == currentDay -> PlanCalendarDay.CurrentDay(dayNumber = day, dayName = dayName)
            else -> PlanCalendarDay.NextDay(dayNumber = day, dayName = dayName)
        }
    }
}
