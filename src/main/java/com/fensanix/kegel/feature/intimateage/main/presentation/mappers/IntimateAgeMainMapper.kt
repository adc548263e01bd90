/*
 * Builds the three weekly insight items for the waiting screen from the number of days remaining.
 * The items sit at days 7, 14 and 21. Each item's state comes from getInsightState, which compares
 * the days elapsed with that item's day and the next item's day.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.mappers

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.intimateage.main.presentation.model.InsightItemData
import com.fensanix.kegel.feature.intimateage.main.presentation.model.InsightItemState
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainInsightsData
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainItemAction
import kotlinx.collections.immutable.persistentListOf

private const val WEEK_1_DAY = 7
private const val WEEK_2_DAY = 14
private const val WEEK_3_DAY = 21

internal fun mapToIntimateAgeMainInsightsData(remainingDays: Int): IntimateAgeMainInsightsData {
    // Counts days elapsed in a 21-day window. For example, remainingDays=10 gives daysGone=11.
    // Then week 1 is Active, and weeks 2 and 3 are Locked.
    val daysGone = WEEK_3_DAY - remainingDays

    val week1Data = InsightItemData(
        iconRes = R.drawable.ic_intimate_age_weekly_insights_board,
        day = WEEK_1_DAY,
        titleRes = R.string.ia_waiting_header,
        subtitleRes = R.string.ia_waiting_subtitle_1,
        state = getInsightState(
            daysGone,
            WEEK_1_DAY,
            WEEK_2_DAY,
            R.string.recap_open_action,
        ),
        action = IntimateAgeMainItemAction.RECAP_SEVEN,

        )

    val week2Data = InsightItemData(
        iconRes = R.drawable.ic_intimate_age_weekly_insights_cup,
        day = WEEK_2_DAY,
        titleRes = R.string.ia_waiting_title_2,
        subtitleRes = R.string.ia_waiting_subtitle_2,
        state = getInsightState(
            daysGone,
            WEEK_2_DAY,
            WEEK_3_DAY,
            R.string.recap_open_action,
        ),
        action = IntimateAgeMainItemAction.RECAP_FOURTEEN,
    )

    val week3Data = InsightItemData(
        iconRes = R.drawable.ic_intimate_age_weekly_insights_wtatch,
        day = WEEK_3_DAY,
        titleRes = R.string.ia_waiting_title_3,
        subtitleRes = R.string.ia_waiting_subtitle_3,
        state = getInsightState(
            daysGone,
            WEEK_3_DAY,
            null,
            R.string.recap_day21_action,
        ),
        action = IntimateAgeMainItemAction.TAKE_FINAL_SURVEY,
    )

    return IntimateAgeMainInsightsData(
        items = persistentListOf(
            week1Data,
            week2Data,
            week3Data,
        ),
    )
}

/**
 * An item is Completed once the next item's day is reached, and Active from its own day until
 * then. Before its own day it is Locked. If remainingDays is 22 or more, daysGone is negative and
 * every item is Locked.
 */
private fun getInsightState(
    daysGone: Int,
    currentWeekDays: Int,
    nextWeekDays: Int?,
    actionButtonTitleRes: Int,
): InsightItemState {
    return when {
        // Checked before the Active case, so an item that has passed into the next week is not
        // shown as Active.
        nextWeekDays != null && (daysGone >= nextWeekDays) -> InsightItemState.Completed
        daysGone >= currentWeekDays -> InsightItemState.Active(actionButtonTitleRes)
        else -> InsightItemState.Locked
    }
}
