/*
 * Renders a recap story slide that compares two weeks of daily activity: a centered title and a
 * dimmed subtitle sit above two summary cards, one per week. All of this is handed as a lambda to
 * IntimateAgeRecapRhythmScreenScaffold, which hosts it. The weight modifiers used inside mean that
 * lambda must run in a scope that defines weight. The inner column takes the leftover height and
 * splits it evenly between the cards, and a small weighted spacer sits below it. A private preview
 * feeds two sample seven-day lists.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.DayActivity
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.IntimateAgeRecapRhythmSummaryCard

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Both lists go unchanged to their own card, with the first list in the upper card. Nothing here
 * checks their length or content, so any size reaches the cards as given.
 */
@Composable
fun IntimateAgeRecapRhythmSecondWeekScreen(
    firstWeekDayList: ImmutableList<DayActivity>,
    secondWeekDayList: ImmutableList<DayActivity>,
) {
    // The title and subtitle are measured at their natural heights first, and only the rest of the
    // height goes to the weighted children. With weights 1f and 0.1f, the column gets 1/1.1, about
    // 91%, of that rest and the bottom spacer about 9%.
    IntimateAgeRecapRhythmScreenScaffold(
        content = {
            Spacer(modifier = Modifier.height(Dimens.space64))

            Text(
                text = stringResource(id = R.string.ia_recap_rhythm_title),
                color = AppColors.whiteFEFEFE,
                fontSize = Dimens.sp24,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.24).sp,
                textAlign = TextAlign.Center,
                lineHeight = 31.sp,
            )

            Spacer(modifier = Modifier.height(Dimens.space12))

            Text(
                text = stringResource(id = R.string.ia_recap_rhythm_subtitle),
                color = AppColors.whiteFEFEFE.copy(alpha = 0.7f),
                fontSize = Dimens.sp14,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.1).sp,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp,
            )

            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(
                            start = Dimens.space14,
                            top = Dimens.space30,
                            end = Dimens.space14,
                            bottom = 0.dp,
                        ),
                verticalArrangement = Arrangement.spacedBy(Dimens.space12),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each card has weight 1f, so both get equal halves of the column height that
                // remains after the 12 dp gap. The label joins the week string resource with " 1".
                IntimateAgeRecapRhythmSummaryCard(
                    modifier = Modifier.weight(1f),
                    label = stringResource(id = R.string.week) + " 1",
                    dayList = firstWeekDayList,
                )

                // The second card mirrors the first, with the " 2" suffix and the second-week
                // list.
                IntimateAgeRecapRhythmSummaryCard(
                    modifier = Modifier.weight(1f),
                    label = stringResource(id = R.string.week) + " 2",
                    dayList = secondWeekDayList,
                )
            }

            Spacer(modifier = Modifier.weight(0.1f))
        },
    )
}

/**
 * The preview exists only for tooling; it is private and is not called from app code.
 */
@Preview
@Composable
private fun IntimateAgeRecapRhythmScreenPreview() {
    // Each sample week has seven entries, with second values from 0 to 3, so the cards can be seen
    // with mixed zero and non-zero days.
    IntimateAgeRecapRhythmSecondWeekScreen(
        firstWeekDayList =
            persistentListOf(
                DayActivity("M", 1),
                DayActivity("T", 2),
                DayActivity("W", 0),
                DayActivity("T", 0),
                DayActivity("F", 3),
                DayActivity("S", 0),
                DayActivity("S", 1),
            ),
        secondWeekDayList =
            persistentListOf(
                DayActivity("M", 0),
                DayActivity("T", 1),
                DayActivity("W", 3),
                DayActivity("T", 2),
                DayActivity("F", 0),
                DayActivity("S", 1),
                DayActivity("S", 2),
            ),
    )
}
