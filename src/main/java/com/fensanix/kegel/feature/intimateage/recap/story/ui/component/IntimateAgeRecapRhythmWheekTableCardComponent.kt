/*
 * Draws a recap card with a title and a weekly rhythm chart, where each day appears as a vertical
 * bar of up to three stacked segments above its day label. The public card takes a label and a
 * list of DayActivity and passes the list to a private chart. The chart lays a grid of horizontal
 * lines under a row of bars, with a row of day labels beneath. Each bar clamps its session count
 * to the segment count, fills from the bottom with a green-to-blue gradient and tints the unfilled
 * top faintly. Bars and labels share one width and SpaceBetween spacing, so both rows line up
 * column by column.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.DayActivity

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The same faint alpha is used for the card border and the grid lines, and the day labels use it
 * plus 0.2.
 */
private const val LINE_ALPHA = 0.1f
/**
 * These colors run from the top of the filled stack to the bottom of the bar, so green sits at the
 * top of the filled part.
 */
private val RHYTHM_BAR_GRADIENT_COLORS = listOf(AppColors.green00FFA7, AppColors.blue00D5FF)

@Composable
fun IntimateAgeRecapRhythmSummaryCard(
    modifier: Modifier = Modifier,
    label: String,
    dayList: ImmutableList<DayActivity>,
) {
    Box(
        modifier =
            modifier
                .padding(horizontal = Dimens.space28)
                .fillMaxWidth()
                .border(
                    width = Dimens.size1,
                    color = AppColors.whiteF6F8FC.copy(alpha = LINE_ALPHA),
                    shape = RoundedCornerShape(Dimens.size24),
                )
                .clip(RoundedCornerShape(Dimens.size24))
                .background(AppColors.white10)
                .padding(Dimens.space24),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = label,
                color = AppColors.whiteFEFEFE,
                fontSize = Dimens.sp16,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.3).sp,
            )
            Spacer(modifier = Modifier.height(Dimens.space16))
            IntimateAgeRecapRhythmChart(
                dayList = dayList,
            )
        }
    }
}

/**
 * Each bar is split into this many equal slices. The grid lines in the chart use the literal
 * fractions 0, 1/3, 2/3 and 1 rather than this constant.
 */
private const val SEGMENT_COUNT = 3

@Composable
private fun IntimateAgeRecapRhythmChart(
    dayList: ImmutableList<DayActivity>,
) {
    val lineColor = AppColors.whiteF6F8FC.copy(alpha = LINE_ALPHA)

    // The bar area takes weight(1f), so it gets whatever height is left after the label row is
    // measured.
    Column(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Four lines mark the top, the bottom and the two inner boundaries of the three
                // segments that each bar is split into.
                listOf(0f, 1f / 3f, 2f / 3f, 1f).forEach { fraction ->
                    val y = size.height * fraction
                    drawLine(
                        color = lineColor,
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = 1.dp.toPx(),
                    )
                }
            }

            // This row is drawn over the canvas inside the same Box, so each bar's fillMaxHeight
            // matches the grid's height.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                dayList.forEach { day ->
                    IntimateAgeRecapRhythmBar(
                        sessions = day.sessionsCompletedPerDay,
                    )
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.space10),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Each label is given the bar width, so SpaceBetween places every label under its bar.
            dayList.forEach { day ->
                Text(
                    text = day.dayLabel,
                    modifier = Modifier.width(Dimens.size16),
                    color = AppColors.whiteF6F8FC.copy(alpha = LINE_ALPHA + 0.2f),
                    fontSize = Dimens.sp15,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTypography.roboto,
                    letterSpacing = (-0.6).sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
private fun IntimateAgeRecapRhythmBar(sessions: Int) {
    // A count above the segment count shows as a full bar, and a negative count shows as an empty
    // bar, for example 5 becomes 3 and -1 becomes 0.
    val filledSegments = sessions.coerceIn(0, SEGMENT_COUNT)
    val emptyColor = AppColors.whiteF6F8FC.copy(alpha = 0.05f)
    val density = LocalDensity.current
    // Pixel sizes are cached per density and recomputed only when the density changes.
    val cornerRadius = remember(density) { CornerRadius(with(density) { 2.dp.toPx() }) }
    val segmentGap = remember(density) { with(density) { 3.dp.toPx() } }

    Canvas(
        modifier =
            Modifier
                .width(Dimens.size16)
                .fillMaxHeight(),
    ) {
        // For a 90 px tall bar with 1 session, each segment is 30 px, there are 2 empty segments,
        // and the empty block covers 0 to 60 px.
        val segmentHeight = size.height / SEGMENT_COUNT
        val emptySegments = SEGMENT_COUNT - filledSegments
        val emptySectionHeight = emptySegments * segmentHeight
        // When every segment is filled, the empty block has zero height and is skipped.
        if (emptySectionHeight > 0f) {
            drawRoundRect(
                color = emptyColor,
                topLeft = Offset.Zero,
                size = Size(size.width, emptySectionHeight),
                cornerRadius = cornerRadius,
            )
        }
        if (filledSegments > 0) {
            // The gradient is stretched over the filled part only. In the example above it spans
            // 60 to 90 px, so its full color range shows however many segments are filled.
            val brush =
                Brush.verticalGradient(
                    colors = RHYTHM_BAR_GRADIENT_COLORS,
                    startY = emptySectionHeight,
                    endY = size.height,
                )
            repeat(filledSegments) { index ->
                val top = (emptySegments + index) * segmentHeight
                // Each filled segment except the bottom one is shortened by the gap, which leaves
                // a space above the next segment. The bottom segment reaches the bar's end. For a
                // 90 px bar with 2 sessions and a 3 px gap, the first segment starts at 30 px and
                // is 27 px tall, and the second starts at 60 px and is 30 px tall. No gap is left
                // between the empty block and the first filled segment.
                val height = if (index == filledSegments - 1) segmentHeight else segmentHeight - segmentGap
                drawRoundRect(
                    brush = brush,
                    topLeft = Offset(0f, top),
                    size = Size(size.width, height),
                    cornerRadius = cornerRadius,
                )
            }
        }
    }
}

@Preview
@Composable
private fun IntimateAgeRecapRhythmSummaryCardPreview() {
    Box(
        modifier =
            Modifier.fillMaxWidth()
                .background(AppColors.black010101)
                .padding(vertical = Dimens.space24),
        contentAlignment = Alignment.TopStart,
    ) {
        // The sample counts cover 0, 1, 2 and 3, so empty, partly filled and full bars all show in
        // one preview.
        IntimateAgeRecapRhythmSummaryCard(
            dayList =
                persistentListOf(
                    DayActivity("M", 1),
                    DayActivity("T", 2),
                    DayActivity("W", 0),
                    DayActivity("T", 3),
                    DayActivity("F", 1),
                    DayActivity("S", 0),
                    DayActivity("S", 2),
                ),
            label = "Week 1",
        )
    }
}
