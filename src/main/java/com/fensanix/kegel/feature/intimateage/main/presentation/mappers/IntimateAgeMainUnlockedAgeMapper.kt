package com.fensanix.kegel.feature.intimateage.main.presentation.mappers

import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAge
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.sign

private const val MAX_PROGRESS_VALUE = 0.7F
private const val RECOUNT_DURATION_DAYS = 30

private const val MIN_FILLED_TICKS = 3 // Minimum filled even at minimal difference

// Number of ticks on one side (left or right) of the center
private const val SCALE_TICKS_PER_SIDE = 18

internal fun buildIntimateAgeItem(
    userAge: IntimateAgeUserAge,
    nowWithOffset: OffsetDateTime
): IntimateAgeMainUnlockedItem.IntimateAge {
    // A positive ageDiff means the intimacy age is older than the real age.
    val ageDiff = userAge.intimacyAge - userAge.realAge
    // The scale bound is rounded up so that |ageDiff| sits at or below 0.7 of it. For example,
    // ageDiff 4 gives 4 / 0.7 = 5.71, which becomes 6. No difference gives 0.
    val ageLimit = ceil(abs(ageDiff / MAX_PROGRESS_VALUE)).toInt()
    val daysLeftUntilUnlock = daysLeftUntilUnlock(
        startDate = userAge.calculationDate,
        timeNow = nowWithOffset,
    )

    return IntimateAgeMainUnlockedItem.IntimateAge(
        title = resolveAgeTitle(ageDiff),
        realAge = userAge.realAge,
        ageLimitValue = ageLimit,
        progressAge = ageDiff,
        progressValue = resolveProgressValue(ageDiff, ageLimit),
        daysUntilUnlock = daysLeftUntilUnlock,
    )
}

private fun resolveAgeTitle(ageDiff: Float) = when {
    ageDiff > 0f -> IntimateAgeMainUnlockedItem.AgeTitle.Older(abs(ageDiff))
    ageDiff < 0f -> IntimateAgeMainUnlockedItem.AgeTitle.Younger(abs(ageDiff))
    else -> IntimateAgeMainUnlockedItem.AgeTitle.Same
}

/**
 * Maps an age difference to a signed progress value.
 *
 * The magnitude is |ageDiff / maxAgeDiff|, clamped between the share of
 * [MIN_FILLED_TICKS] out of [SCALE_TICKS_PER_SIDE] and [MAX_PROGRESS_VALUE];
 * the sign follows the age difference. No difference maps to 0.
 */
private fun resolveProgressValue(ageDiff: Float, maxAgeDiff: Int): Float {
    // This return must come first, because ageLimit is 0 here and the division below would be 0 /
    // 0.
    if (ageDiff == 0f) return 0f

    val rawProgress = abs(ageDiff / maxAgeDiff)

    // Keep at least the minimum number of filled ticks visible
    val threshold = MIN_FILLED_TICKS.toFloat() / SCALE_TICKS_PER_SIDE
    // For example, ageDiff -4 with limit 6 gives 0.667, which stays in [3/18, 0.7] and is returned
    // as -0.667.
    return rawProgress.coerceIn(threshold, MAX_PROGRESS_VALUE) * sign(ageDiff)
}

/**
 * Whole days from today to calculationDate plus 30, with each value taken as a local date in its
 * own offset. The result is clamped to 0..30, so a passed end date gives 0.
 */
private fun daysLeftUntilUnlock(startDate: OffsetDateTime, timeNow: OffsetDateTime): Int {
    val endDate = startDate.plusDays(RECOUNT_DURATION_DAYS.toLong())
    return ChronoUnit.DAYS.between(timeNow.toLocalDate(), endDate.toLocalDate()).toInt()
        .coerceIn(0, RECOUNT_DURATION_DAYS)
}
