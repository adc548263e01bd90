/*
 * Draws a plan calendar header from a PlanCalendarViewState: the formatted date on top, one row of
 * day cells, then a divider. PlanCalendarView lays out the column and hands each entry of dayList
 * to CalendarDayItem, which picks its colors by the day's variant. All text comes from the state,
 * and nothing here computes dates.
 */
package com.fensanix.kegel.feature.plan.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.plan.ui.view.model.PlanCalendarDay
import com.fensanix.kegel.feature.plan.ui.view.model.PlanCalendarViewState

import kotlinx.collections.immutable.persistentListOf

@Composable
fun PlanCalendarView(state: PlanCalendarViewState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.space16)
            .padding(top = Dimens.space24)
    ) {
        Text(
            text = state.formattedDate,
            color = AppColors.white,
            fontSize = Dimens.sp14,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.roboto
        )

        Spacer(modifier = Modifier.height(Dimens.space28))

        // SpaceBetween pins the first and last cells to the row edges and splits the leftover
        // width evenly, so the gaps shrink as dayList grows. The row does not scroll.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.space8),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Cells appear in list order, left to right. An empty dayList leaves an empty row, but
            // the spacers and divider still show.
            state.dayList.forEach { day -> CalendarDayItem(day) }
        }

        Spacer(modifier = Modifier.height(Dimens.space18))

        HorizontalDivider(
            color = AppColors.darkTwo
        )
    }
}

@Composable
private fun CalendarDayItem(day: PlanCalendarDay) {

    // The current day is highlighted, upcoming days are dimmed and past days stay white. This when
    // has no else branch, so a new PlanCalendarDay subtype needs a branch here and in nameColor.
    val numberColor = when(day){
        is PlanCalendarDay.CurrentDay -> AppColors.orangeRed
        is PlanCalendarDay.NextDay -> AppColors.white25
        is PlanCalendarDay.PreviousDay -> AppColors.white
    }

    // Covers the same three cases as numberColor, using grey shades for the day name.
    val nameColor = when(day){
        is PlanCalendarDay.CurrentDay -> AppColors.orangeRed
        is PlanCalendarDay.NextDay -> AppColors.grey25
        is PlanCalendarDay.PreviousDay -> AppColors.grey100
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = day.dayNumber.toString(),
            color = numberColor,
            fontSize = Dimens.sp16,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.roboto
        )
        Text(
            text =  day.dayName,
            color = nameColor,
            fontSize = Dimens.sp14,
            fontWeight = FontWeight.Light,
            fontFamily = AppTypography.roboto
        )
    }
}

/**
 * The day list is passed positionally as the second argument, ordered previous, current, then next
 * days.
 */
@Composable
@Preview
fun PlanCalendarViewPreview(){
    PlanCalendarView(
        PlanCalendarViewState(
            formattedDate = "Wednesday, Mar 25 2020",
            persistentListOf(
                PlanCalendarDay.PreviousDay(21, "mo"),
                PlanCalendarDay.PreviousDay(22, "tu"),
                PlanCalendarDay.PreviousDay(23, "we"),
                PlanCalendarDay.PreviousDay(24, "th"),
                PlanCalendarDay.CurrentDay(25, "fr"),
                PlanCalendarDay.NextDay(26, "sa"),
                PlanCalendarDay.NextDay(27, "su"),
            )
        )
    )
}
