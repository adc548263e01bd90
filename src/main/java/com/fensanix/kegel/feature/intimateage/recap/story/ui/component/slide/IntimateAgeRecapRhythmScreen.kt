/*
 * Builds one slide of the recap story by stacking, inside IntimateAgeRecapRhythmScreenScaffold, a
 * title, a summary card and a reminder card. The summary card gets the caller's label and per-day
 * activity list, while the reminder card takes no input and shows only string resources. The
 * public screen holds no state and just passes its arguments through, and a preview supplies a
 * sample week of seven entries.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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

import java.util.Locale

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun IntimateAgeRecapRhythmScreen(
    labelId: String,
    dayList: ImmutableList<DayActivity>,
) {
    // From top to bottom the order is fixed: a top spacer, the title, a flexible middle area, the
    // reminder card and a bottom spacer.
    IntimateAgeRecapRhythmScreenScaffold {
        Spacer(Modifier.height(Dimens.space72))

        Text(
            text = stringResource(R.string.ia_recap_rhythm_title),
            color = AppColors.whiteFEFEFE,
            fontSize = Dimens.sp32,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.roboto,
            letterSpacing = (-0.9).sp,
            textAlign = TextAlign.Center,
            lineHeight = 39.sp,
        )

        // weight(1f) gives this column the room left over by the fixed-size siblings, and
        // Arrangement.Center keeps the 280dp summary card centered within that room.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The label is the caller's labelId with " 1" appended, so "This week" becomes "This
            // week 1". dayList is handed over unchanged.
            IntimateAgeRecapRhythmSummaryCard(
                modifier = Modifier.height(280.dp),
                label = "$labelId 1",
                dayList = dayList,
            )
        }

        IntimateAgeRecapRhythmReminderCard()

        Spacer(Modifier.height(Dimens.space64))
    }
}

@Composable
private fun IntimateAgeRecapRhythmReminderCard() {
    // Modifier order matters here. The first padding is an outer 34dp side margin. Clip and
    // background then paint the rounded translucent box, and the last padding insets the text 12dp
    // horizontally and 10dp vertically inside that box. Moving the background before the first
    // padding would paint into the margin.
    Box(
        modifier = Modifier
            .padding(horizontal = Dimens.space34)
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.radius10))
            .background(AppColors.white10)
            .padding(horizontal = Dimens.space12, vertical = Dimens.space10),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Uppercasing uses the device's default locale, so the casing follows the user's
            // language rules rather than a fixed one.
            Text(
                text = stringResource(R.string.ia_recap_rhythm_reminder).uppercase(Locale.getDefault()),
                color = AppColors.whiteF6F8FC.copy(alpha = 0.5f),
                fontSize = Dimens.sp10,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.1).sp,
            )

            Spacer(Modifier.height(Dimens.space10))

            Text(
                text = stringResource(R.string.ia_recap_rhythm_reminder_text),
                color = AppColors.whiteFEFEFE,
                fontSize = Dimens.sp14,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.1).sp,
                lineHeight = 21.sp,
            )
        }
    }
}

@Preview
@Composable
private fun IntimateAgeRecapRhythmScreenPreview() {
    // The sample has seven entries with repeated day letters and zero counts, which shows that the
    // list does not need unique labels.
    IntimateAgeRecapRhythmScreen(
        labelId = stringResource(R.string.this_week),
        dayList = persistentListOf(
            DayActivity("M", 1),
            DayActivity("T", 2),
            DayActivity("W", 0),
            DayActivity("T", 0),
            DayActivity("F", 3),
            DayActivity("S", 0),
            DayActivity("S", 1),
        ),
    )
}
