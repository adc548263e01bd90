/*
 * Draws a percentage of training days as a labeled bar: a title row with the percent, a gradient
 * track with a marker image placed by that percent, and a fixed 0/50/100 scale underneath. The
 * public composable stacks the three private pieces in a column with fixed spacers between them.
 * The percentage is passed down as a plain parameter and no state is kept. The previews wrap the
 * bar in a fixed-width dark tile and cover the edge values.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

/**
 * Besides labelling the scale, PERCENT_MIN and PERCENT_MAX clamp the marker input, and PERCENT_MAX
 * is the divisor that turns the percent into a 0..1 fraction.
 */
private const val PERCENT_MIN = 0
private const val PERCENT_MID = 50
private const val PERCENT_MAX = 100

/**
 * The marker width is subtracted from the track width when positioning, so the marker's left edge
 * travels only across the space that still keeps the whole image on the track.
 */
private val MarkerWidth = Dimens.size20
private val MarkerHeight = Dimens.size22
private val TrackHeight = Dimens.size10
/**
 * Distance the marker may reach past each end of the track.
 */
private val MarkerEdgeOverflow = Dimens.space2

private val TrackBrush = Brush.horizontalGradient(
    colors = listOf(
        AppColors.yellowishOrange,
        AppColors.limeDFF756,
        AppColors.green00FFA7,
    ),
)

private val ProgressTitleStyle = TextStyle(
    fontFamily = AppTypography.roboto,
    fontWeight = FontWeight.Medium,
    fontSize = Dimens.sp16,
    letterSpacing = (-0.2).sp,
    color = AppColors.whiteF6F8FC,
)

private val ScaleLabelStyle = TextStyle(
    fontFamily = AppTypography.roboto,
    fontWeight = FontWeight.SemiBold,
    fontSize = Dimens.sp10,
    letterSpacing = (-0.1).sp,
    color = AppColors.whiteFEFEFE,
)

@Composable
fun IntimateAgeTrainingDaysProgressBar(
    daysPercent: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title gets the raw value, so an input of 120 reads "120%" while the marker stops at
        // the right end.
        ProgressTitleRow(daysPercent = daysPercent)

        Spacer(modifier = Modifier.height(Dimens.space20))

        ProgressTrack(daysPercent = daysPercent)

        Spacer(modifier = Modifier.height(Dimens.space6))

        ScaleRow()
    }
}

@Composable
private fun ProgressTitleRow(daysPercent: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(R.string.training_days),
            style = ProgressTitleStyle,
        )

        Text(
            text = "$daysPercent%",
            style = ProgressTitleStyle,
        )
    }
}

@Composable
private fun ProgressTrack(daysPercent: Int) {
    // Clamping keeps the marker inside its range: 37 gives 0.37, -5 gives 0 and 150 gives 1.
    val progressFraction = daysPercent.coerceIn(PERCENT_MIN, PERCENT_MAX).toFloat() / PERCENT_MAX

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(TrackHeight),
    ) {
        // With track width W, marker width M and overflow E, the offset runs from -E at 0% to W -
        // M + E at 100%, which is linear in between.
        val trackMetric = maxWidth - MarkerWidth
        // The marker may stick out past both track ends by MarkerEdgeOverflow.
        val markerOffset = ((trackMetric + (MarkerEdgeOverflow * 2)) * progressFraction) - MarkerEdgeOverflow

        // matchParentSize fills the constrained box without changing its measured size. A 100dp
        // corner radius is far more than half the track height, so both ends come out fully
        // rounded.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(100.dp))
                .background(TrackBrush),
        )

        // The marker is decorative, so it has no content description; the percent is already in
        // the title text. requiredSize lets it be taller than the track, and offset moves it
        // without changing the layout, so it hangs below the track by space4 over the following
        // spacer.
        Image(
            painter = painterResource(R.drawable.ic_intimate_age_unlock_kegel_training_marker),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .offset(x = markerOffset, y = Dimens.space4)
                .requiredSize(MarkerWidth, MarkerHeight),
        )
    }
}

@Composable
private fun ScaleRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The three equal weights split the row into thirds. The centered middle label therefore
        // lines up with the midpoint of the full-width track above, while the start padding nudges
        // the "0" label inward.
        Text(
            text = PERCENT_MIN.toString(),
            modifier = Modifier
                .weight(1f)
                .padding(start = Dimens.space5),
            style = ScaleLabelStyle,
            textAlign = TextAlign.Start,
        )

        Text(
            text = PERCENT_MID.toString(),
            modifier = Modifier.weight(1f),
            style = ScaleLabelStyle,
            textAlign = TextAlign.Center,
        )

        Text(
            text = PERCENT_MAX.toString(),
            modifier = Modifier.weight(1f),
            style = ScaleLabelStyle,
            textAlign = TextAlign.End,
        )
    }
}

// region Previews

@Preview(showBackground = false)
@Composable
private fun IntimateAgeTrainingDaysProgressBarPreview() {
    // The 0, 1, 99 and 100 previews check where the marker lands at and next to both ends.
    ProgressBarTilePreview(daysPercent = 50)
}

@Preview(showBackground = false, name = "0%")
@Composable
private fun IntimateAgeTrainingDaysProgressBarZeroPreview() {
    ProgressBarTilePreview(daysPercent = 0)
}

@Preview(showBackground = false, name = "1%")
@Composable
private fun IntimateAgeTrainingDaysProgressBar1Preview() {
    ProgressBarTilePreview(daysPercent = 1)
}

@Preview(showBackground = false, name = "99%")
@Composable
private fun IntimateAgeTrainingDaysProgressBar99Preview() {
    ProgressBarTilePreview(daysPercent = 99)
}

@Preview(showBackground = false, name = "100%")
@Composable
private fun IntimateAgeTrainingDaysProgressBarFullPreview() {
    ProgressBarTilePreview(daysPercent = 100)
}

@Composable
private fun ProgressBarTilePreview(daysPercent: Int) {
    // The 288dp width minus 20dp of padding on each side leaves the bar 248dp to fill.
    Box(
        modifier = Modifier
            .width(288.dp)
            .clip(RoundedCornerShape(Dimens.radius16))
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(AppColors.dark20242D, AppColors.dark191D22),
                ),
            )
            .padding(Dimens.space20),
    ) {
        IntimateAgeTrainingDaysProgressBar(daysPercent = daysPercent)
    }
}

// endregion
