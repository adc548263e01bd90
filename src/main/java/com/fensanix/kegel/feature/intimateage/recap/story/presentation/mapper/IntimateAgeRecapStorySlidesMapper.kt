/*
 * Assembles the ordered list of story slides for a recap. mapToSlides first checks the progress of
 * the recap's own week to decide whether the user was active. Active users get a week-specific
 * sequence built from the other slide mappers, and inactive users get a fixed explanatory
 * sequence. Optional slides are collected with listOfNotNull, so any mapper that returns null
 * simply shortens the story. daysLeftUntilUnlock turns two timestamps into a count of remaining
 * days, and mapToDurations gives one duration per slide.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.presentation.mapper

import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.DEFAULT_SLIDE_DURATION_MS
import com.fensanix.kegel.R
import com.fensanix.kegel.common.config.AppConfig
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecap
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapProgress
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.DayActivity
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStorySlide
import java.time.DayOfWeek
import java.time.OffsetDateTime
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList

/**
 * This is the activity rule used by isActive. A week counts as active with more than this many
 * closed days, so at least two, or with at least ACTIVE_SESSIONS_THRESHOLD sessions summed over
 * the week.
 */
private const val ACTIVE_CLOSED_DAYS_THRESHOLD = 1
private const val ACTIVE_SESSIONS_THRESHOLD = 3

private const val SECONDS_IN_DAY = 86400L
private const val PROGRAM_DURATION_DAYS = 21

internal fun mapToSlides(
    recap: IntimateAgeRecap,
    daysLeftUntilUnlock: Int,
    startDate: OffsetDateTime,
): List<IntimateAgeRecapStorySlide> {
    // Only the week the recap covers is checked: firstWeekProgress for FirstWeek and
    // secondWeekProgress for SecondWeek. A busy first week therefore does not make a second-week
    // recap active.
    return if (progressList(recap).isActive()) {
        mapToActiveSlides(
            recap = recap,
            daysLeftUntilUnlock = daysLeftUntilUnlock,
            startDate = startDate,
        )
    } else {
        mapToInactiveSlides(
            daysLeftUntilUnlock = daysLeftUntilUnlock,
        )
    }
}

private fun progressList(recap: IntimateAgeRecap): List<IntimateAgeRecapProgress> {
    return when (recap) {
        is IntimateAgeRecap.FirstWeek -> recap.firstWeekProgress
        is IntimateAgeRecap.SecondWeek -> recap.secondWeekProgress
    }
}

@Suppress("MagicNumber")
private fun List<IntimateAgeRecapProgress>.isActive(): Boolean {
    // For example, 1 closed day with 2 sessions is inactive. Either 2 closed days, or 3 sessions
    // on any days, is active.
    val closedDaysTotal = count(IntimateAgeRecapProgress::isDayClosed)
    val progress = sumOf(IntimateAgeRecapProgress::progress)

    return closedDaysTotal > ACTIVE_CLOSED_DAYS_THRESHOLD
        || progress >= ACTIVE_SESSIONS_THRESHOLD
}

private fun mapToActiveSlides(
    recap: IntimateAgeRecap,
    daysLeftUntilUnlock: Int,
    startDate: OffsetDateTime,
): List<IntimateAgeRecapStorySlide> {
    return when (recap) {
        is IntimateAgeRecap.FirstWeek -> mapToFirstWeekSlides(
            recap = recap,
            daysLeftUntilUnlock = daysLeftUntilUnlock,
            startDate = startDate,
        )
        is IntimateAgeRecap.SecondWeek -> mapToSecondWeekSlides(
            recap = recap,
            daysLeftUntilUnlock = daysLeftUntilUnlock,
            startDate = startDate,
        )
    }
}

private fun mapToFirstWeekSlides(
    recap: IntimateAgeRecap.FirstWeek,
    daysLeftUntilUnlock: Int,
    startDate: OffsetDateTime,
): List<IntimateAgeRecapStorySlide> {
    val progress = recap.firstWeekProgress
    // The argument order is the story order. Only the exercises slide can be null and drop out;
    // every other slide here is always present.
    return listOfNotNull(
        IntimateAgeRecapStorySlide.Trainings(
            completedDays = progress.count(IntimateAgeRecapProgress::isDayClosed),
            totalSessions = progress.sumOf(IntimateAgeRecapProgress::progress),
        ),
        IntimateAgeRecapStorySlide.Rhythm(
            labelId = R.string.ia_recap_rhythm_summary,
            dayList = mapToDayActivityList(progress, startDate).toImmutableList(),
        ),
        IntimateAgeRecapStorySlide.Contractions(
            totalContractions = recap.pfMuscleContracts.total,
        ),
        mapToIntimateAgeRecapExercisesSlide(recap),
        mapToIntimateAgeRecapPersonalTitleSlide(recap),
        IntimateAgeRecapStorySlide.Final(
            daysLeft = daysLeftUntilUnlock,
        ),
    )
}

private fun mapToSecondWeekSlides(
    recap: IntimateAgeRecap.SecondWeek,
    daysLeftUntilUnlock: Int,
    startDate: OffsetDateTime,
): List<IntimateAgeRecapStorySlide> {
    val firstWeekProgress = recap.firstWeekProgress
    val secondWeekProgress = recap.secondWeekProgress
    val topExercise = recap.topExercise
    // Each entry that evaluates to null is left out. Examples are the by-type slide when every
    // contraction count is zero, and the top-exercise slide when topExercise is null.
    return listOfNotNull(
        mapToIntimateAgeRecapTrainingsChartSlide(
            firstWeek = recap.firstWeekProgress,
            secondWeek = secondWeekProgress,
        ),
        IntimateAgeRecapStorySlide.FourteenRhythm(
            firstWeekDayList = mapToDayActivityList(
                progressList = firstWeekProgress,
                startDate = startDate,
            ).toImmutableList(),
            secondWeekDayList = mapToDayActivityList(
                progressList = secondWeekProgress,
                startDate = startDate,
            ).toImmutableList(),
        ),
        mapToIntimateAgeRecapContractionsByTypeSlide(
            info = recap.pfMuscleContracts,
        ),
        if (topExercise != null) {
            mapToIntimateAgeRecapFourteenExerciseSlide(
                type = topExercise,
                topExerciseRepeats = recap.topExerciseRepeats,
            )
        } else {
            null
        },
        mapToIntimateAgeRecapExercisesSlide(recap),
        mapToIntimateAgeRecapPersonalTitleSlide(recap),
        IntimateAgeRecapStorySlide.Final(
            daysLeft = daysLeftUntilUnlock,
        ),
    )
}

private fun mapToDayActivityList(
    progressList: List<IntimateAgeRecapProgress>,
    startDate: OffsetDateTime,
): List<DayActivity> {
    // Entries are keyed only by the weekday of createdAt, so all entries that share a weekday add
    // into one value.
    val progressByDay = progressList.groupBy { progress ->
        progress.createdAt.dayOfWeek
    }.mapValues { (_, list) ->
        list.sumOf(IntimateAgeRecapProgress::progress)
    }

    // Labels use the app's configured language rather than the device locale. TextStyle.NARROW
    // gives a very short form, often a single letter.
    val locale = Locale.forLanguageTag(AppConfig.languageCode)
    // Week days ordered so that the start day comes first
    val startDayIndex = DayOfWeek.entries.indexOf(startDate.dayOfWeek)
    // For example, a startDate on a Wednesday gives index 2. drop(2) yields Wednesday through
    // Sunday, and take(2) appends Monday and Tuesday, so the list always has seven days.
    val daysOfWeek: List<DayOfWeek> =
        DayOfWeek.entries.drop(startDayIndex) + DayOfWeek.entries.take(startDayIndex)

    return daysOfWeek.map { dayOfWeek ->
        val progress = progressByDay[dayOfWeek].orZero()
        DayActivity(
            dayLabel = dayOfWeek.getDisplayName(TextStyle.NARROW, locale),
            sessionsCompletedPerDay = progress,
        )
    }
}

@Suppress("MagicNumber")
internal fun daysLeftUntilUnlock(startTime: OffsetDateTime, timeNow: OffsetDateTime): Int {
    // Only whole days count, because integer division drops the remainder. For example, 216000
    // seconds (2.5 days) counts as 2, giving 21 - 2 = 19.
    val elapsedDays =
        (ChronoUnit.SECONDS.between(startTime, timeNow) / SECONDS_IN_DAY).toInt()

    // coerceAtLeast holds the result at 0 once the program length is passed. For example, 25
    // elapsed days gives -4, which is returned as 0.
    return (PROGRAM_DURATION_DAYS - elapsedDays).coerceAtLeast(0)
}

@Suppress("LongMethod")
private fun mapToInactiveSlides(
    daysLeftUntilUnlock: Int,
): List<IntimateAgeRecapStorySlide> {
    // Inactive users always get these six slides in this order, whatever the recap week or
    // progress.
    return listOf(
        IntimateAgeRecapStorySlide.InactiveHowRecapsWork,
        IntimateAgeRecapStorySlide.InactiveTinyCatch,
        IntimateAgeRecapStorySlide.InactiveNotEnoughActivity,
        IntimateAgeRecapStorySlide.InactiveRanks,
        // only one rank to show in inactive mode
        IntimateAgeRecapStorySlide.InactiveRank(
            imageRes = R.drawable.ic_intimate_age_recap_story_bench_player,
            titleRes = R.string.bench_player,
            descriptionRes = R.string.bench_player_description,
        ),
        IntimateAgeRecapStorySlide.InactiveLastScreen(
            daysLeft = daysLeftUntilUnlock,
        ),
    )
}

/**
 * Every slide of the story is shown for the same time.
 */
internal fun List<IntimateAgeRecapStorySlide>.mapToDurations(): List<Long> = map { DEFAULT_SLIDE_DURATION_MS }
