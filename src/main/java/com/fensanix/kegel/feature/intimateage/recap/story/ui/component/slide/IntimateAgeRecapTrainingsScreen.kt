/*
 * Renders a full-screen recap slide that shows two training figures over a cropped background
 * image. The public screen stacks a header under the status bar with a body column below it, and
 * the body column centers its content vertically. Both figures arrive as ready-made strings and
 * pass unchanged to the body. The body shows a title and then lays the figures side by side in
 * equal-width cells, each a gradient number above a localized label.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

/**
 * Both values are shown exactly as given, with no parsing or formatting here, so callers decide
 * how numbers are written.
 */
@Composable
fun IntimateAgeRecapTrainingsScreen(
    completedDays: String,
    totalSessions: String
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The image is declared before the column, so it draws underneath it. Crop scales it to
        // cover the whole box while keeping its aspect ratio. BottomCenter keeps the bottom edge
        // in view, so any excess is trimmed from the top or the sides. A null description marks it
        // as decorative.
        Image(
            painter = painterResource(id = R.drawable.img_intimate_age_recap_story_training),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.Crop
        )
        // statusBarsPadding pushes the header below the system status bar, so the title never sits
        // under it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IntimateAgeRecapTrainingsHeader()

            // The fraction is applied to the height the outer column has left after the header.
            // For example, with 800dp available and a 120dp header, 680dp remain and the body gets
            // 612dp. The body content is then centered within that area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(BODY_HEIGHT_FRACTION),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                IntimateAgeRecapTrainingsBody(
                    completedDays = completedDays,
                    totalSessions = totalSessions
                )
            }
        }
    }
}

@Composable
private fun IntimateAgeRecapTrainingsHeader() {
    // The header has 24dp side margins and a 48dp top gap below the status-bar inset. It holds
    // only static localized strings and takes no parameters.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.space24,
                top = Dimens.space48,
                end = Dimens.space24
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.ia_recap_week_title),
            fontFamily = AppTypography.roboto,
            fontWeight = FontWeight.Medium,
            fontSize = Dimens.sp14,
            lineHeight = 20.3.sp,
            letterSpacing = (-0.2).sp,
            color = AppColors.whiteFEFEFE,
            textAlign = TextAlign.Center
        )
        // The subtitle reuses a white tone at 60 percent alpha, so it reads as secondary to the
        // title above.
        Text(
            text = stringResource(id = R.string.ia_recap_week_subtitle),
            fontFamily = AppTypography.roboto,
            fontWeight = FontWeight.Normal,
            fontSize = Dimens.sp14,
            lineHeight = 21.sp,
            letterSpacing = (-0.1).sp,
            color = AppColors.whiteF6F8FC.copy(alpha = 0.6f),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun IntimateAgeRecapTrainingsBody(
    completedDays: String,
    totalSessions: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.space36),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.ia_recap_trainings_summary_title),
            fontFamily = AppTypography.roboto,
            fontWeight = FontWeight.Medium,
            fontSize = Dimens.sp32,
            lineHeight = 39.sp,
            letterSpacing = (-0.9).sp,
            color = AppColors.whiteFEFEFE,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(Dimens.space40))
        // Each item has weight 1f, so the two cells split the padded width evenly. For example,
        // 360dp minus 2×36dp leaves 288dp, giving 144dp per cell, whatever the strings' lengths.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IntimateAgeRecapTrainingsBodyItem(
                modifier = Modifier.weight(1f),
                amount = completedDays,
                descriptionId = R.string.ia_recap_trainings_completed_days_label
            )
            IntimateAgeRecapTrainingsBodyItem(
                modifier = Modifier.weight(1f),
                amount = totalSessions,
                descriptionId = R.string.ia_recap_trainings_sessions_label
            )
        }
    }
}

/**
 * The modifier comes from the caller so the Row can apply its weight. The label text is resolved
 * from the given string resource id.
 */
@Composable
private fun IntimateAgeRecapTrainingsBodyItem(
    modifier: Modifier,
    amount: String,
    @StringRes
    descriptionId: Int
) {
    Column(
        modifier = modifier,
        verticalArrangement =
            Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth lets TextAlign.Center center the number within its cell. No color is set,
        // so the style's brush paints the glyphs. Brush.linearGradient without offsets runs from
        // the top-left to the bottom-right of the drawn text.
        Text(
            text = amount,
            modifier = Modifier.fillMaxWidth(),
            fontFamily = AppTypography.roboto,
            fontWeight = FontWeight.Bold,
            fontSize = Dimens.sp100,
            letterSpacing = (-5).sp,
            style = TextStyle(
                brush = Brush.linearGradient(
                    colors = listOf(
                        AppColors.green00FFA7,
                        AppColors.blue00D5FF
                    )
                )
            ),
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = descriptionId),
            modifier = Modifier.fillMaxWidth(),
            fontFamily = AppTypography.roboto,
            fontWeight = FontWeight.Medium,
            fontSize = Dimens.sp16,
            letterSpacing = (-0.2).sp,
            color = AppColors.whiteFEFEFE,
            textAlign = TextAlign.Center
        )
    }
}

// region Previews
@Preview(showBackground = true)
@Composable
private fun IntimateAgeRecapTrainingsScreenPreview() {
    // The sample values let the two-cell layout and the large gradient digits be checked in the
    // IDE preview.
    IntimateAgeRecapTrainingsScreen(completedDays = "4", totalSessions = "19")
}
// endregion Previews

private const val BODY_HEIGHT_FRACTION = 0.9f
