/*
 * Draws an unlocked intimate-age card: a rounded dark box with a radial glow, a centred title and
 * "updated in n days" line, and a tick scale pinned to the bottom. The sign of progressAge drives
 * everything. It picks the accent color for the glow and the scale, chooses the older, younger or
 * same title, and says whether the scale shows a highlighted marker at all. The scale measures its
 * text labels once in composition, keyed on the values they show. It then draws ticks and labels
 * on a Canvas, where drawScaleLabel keeps each label inside the canvas width.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Number of ticks on each side of the centre tick, so the scale draws 18 * 2 + 1 = 37 ticks.
 */
private const val DEFAULT_LINES_COUNT_PER_SIDE = 18

private val ScaleLabelAreaHeight = 4.dp
private val ScaleLabelToTickGap = 16.dp
private val ScaleTickAreaHeight = 40.dp
/**
 * 4dp + 16dp + 40dp = 60dp total canvas height, with labels above and ticks below.
 */
private val ScaleHeight = ScaleLabelAreaHeight + ScaleLabelToTickGap + ScaleTickAreaHeight
private val ScaleNormalTickHalf = 11.dp
/**
 * Half lengths measured from the tick row's vertical centre, so a normal tick is 22dp long and the
 * marker tick is 36dp, which still fits the 40dp tick area.
 */
private val ScaleMarkerTickHalf = 18.dp
private val ScaleTickWidth = 2.dp

private val cardShape = RoundedCornerShape(Dimens.radius20)

/**
 * Style for the two limit labels; the marker label reuses it with only the color swapped.
 */
private val edgeLabelStyle = TextStyle(
    fontSize = Dimens.sp12,
    fontWeight = FontWeight.Medium,
    fontFamily = AppTypography.SFProText,
    color = AppColors.whiteF6F8FC.copy(alpha = ScaleLabelAlpha),
    platformStyle = PlatformTextStyle(includeFontPadding = false),
)

private val centerLabelStyle = TextStyle(
    fontSize = Dimens.sp12,
    fontWeight = FontWeight.Medium,
    fontFamily = AppTypography.SFProDisplay,
    color = AppColors.whiteFEFEFE,
    platformStyle = PlatformTextStyle(includeFontPadding = false),
)

@Composable
internal fun IntimateAgeUnlockedItemComponent(
    age: IntimateAgeMainUnlockedItem.IntimateAge,
) {
    val accentColor = intimateAgeGlowColor(age.progressAge)

    Box(
        modifier = Modifier
            .padding(start = Dimens.space16, end = Dimens.space16, bottom = Dimens.space16)
            .fillMaxWidth()
            .aspectRatio(1.85f)
            .background(AppColors.darkFour, cardShape)
            .border(Dimens.size1, AppColors.white10, cardShape),
    ) {
        // Drawn first and sized to the parent so the text and scale paint over the glow.
        IntimateAgeItemGlow(
            color = accentColor,
            modifier = Modifier.matchParentSize(),
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.space20),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = intimateAgeTitle(age),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = Dimens.sp24,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTypography.SFProText,
                    color = AppColors.whiteFEFEFE,
                    letterSpacing = (-0.66).sp,
                    lineHeight = Dimens.sp32,
                ),
            )

            Text(
                text = stringResource(R.string.updated_in_n_days, age.daysUntilUnlock.toString()),
                modifier = Modifier.padding(top = Dimens.space10),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = Dimens.sp14,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTypography.SFProText,
                    color = AppColors.whiteF6F8FC.copy(alpha = 0.5f),
                    letterSpacing = (-0.14).sp,
                    lineHeight = Dimens.sp21,
                ),
            )

        }
        // Aligned to the bottom of the card independently of the Column above, with the three
        // paddings adding up to 24dp sides and bottom and 2dp top.
        IntimateAgeScale(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = Dimens.space24)
                .padding(top = Dimens.space2)
                .padding(bottom = Dimens.space24),
            realAge = age.realAge,
            ageLimitValue = age.ageLimitValue,
            ticksPerSide = DEFAULT_LINES_COUNT_PER_SIDE,
            progressAge = age.progressAge,
            progressValue = age.progressValue,
            accentColor = intimateAgeGlowColor(age.progressAge),
        )
    }
}

@Composable
private fun intimateAgeTitle(age: IntimateAgeMainUnlockedItem.IntimateAge): String {
    // Older and Younger carry a possibly fractional year count and go through the plural lookup,
    // while Same uses a fixed string.
    return when (val title = age.title) {
        is IntimateAgeMainUnlockedItem.AgeTitle.Older -> yearsTitle(
            years = title.years,
            pluralRes = R.plurals.x_years_older,
        )
        is IntimateAgeMainUnlockedItem.AgeTitle.Younger -> yearsTitle(
            years = title.years,
            pluralRes = R.plurals.x_years_younger,
        )
        IntimateAgeMainUnlockedItem.AgeTitle.Same -> stringResource(R.string.same_age)
    }
}

/**
 * Builds the title as the formatted year count followed by the plural word chosen for that count.
 */
@Composable
private fun yearsTitle(years: Float, pluralRes: Int): String {
    // Whole values use their own number as the plural quantity (3.0 selects the form for 3), while
    // fractional ones like 2.5 always use quantity 2 to pick the plural form.
    val quantity = if (years % 1f == 0f) {
        years.toInt()
    } else {
        2
    }
    return "${formatFloatToString(years)} ${pluralStringResource(pluralRes, quantity)}"
}

@Composable
private fun IntimateAgeScale(
    realAge: Int,
    ageLimitValue: Int,
    ticksPerSide: Int,
    progressAge: Float,
    progressValue: Float,
    accentColor: Color,
    modifier: Modifier = Modifier,
) {
    val textMeasurer = rememberTextMeasurer()
    // Keyed on accentColor so the marker style is rebuilt only when the progress sign changes the
    // color.
    val progressLabelStyle = remember(accentColor) { edgeLabelStyle.copy(color = accentColor) }
    // Measurement is redone only when a displayed value or the style changes; progressValue is not
    // a key because it moves the marker but not its text.
    val labels = remember(textMeasurer, realAge, ageLimitValue, progressAge, progressLabelStyle) {
        ScaleLabelLayouts(
            minusLimit = textMeasurer.measure(
                text = "- $ageLimitValue",
                style = edgeLabelStyle,
            ),
            plusLimit = textMeasurer.measure(
                text = "+ $ageLimitValue",
                style = edgeLabelStyle,
            ),
            realAge = textMeasurer.measure(
                text = realAge.toString(),
                style = centerLabelStyle,
            ),
            marker = if (progressAge == 0f) {
                // With zero progressAge there is no marker, so no number is drawn above the scale.
                null
            } else {
                textMeasurer.measure(
                    text = formatFloatToString(abs(progressAge)),
                    style = progressLabelStyle,
                )
            },
        )
    }

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(ScaleHeight),
    ) {
        val tickCount = ticksPerSide * 2 + 1
        val isNeutralTick = progressAge == 0f
        val absoluteProgressValue = abs(progressValue)
        // Converts the fraction into a whole number of ticks away from centre, clamped so values
        // beyond 1 stop at the outermost tick; for example progressValue 0.5 with 18 ticks per
        // side gives 9.
        val markerOffset = (absoluteProgressValue * ticksPerSide)
            .roundToInt()
            .coerceIn(minimumValue = 0, maximumValue = ticksPerSide)
        // Positive (or zero) progressAge moves the marker right of the centre index 18, negative
        // moves it left, so an offset of 9 lands on index 27 or 9 respectively.
        val markerTickIndex = (ticksPerSide + if (progressAge >= 0f) markerOffset else -markerOffset)
            .coerceIn(minimumValue = 0, maximumValue = ticksPerSide * 2)
        // Divides by the number of gaps, not ticks, so index 0 sits at x = 0 and the last index at
        // the full width.
        val spacing = size.width / (tickCount - 1)
        // Tick row centre is 4dp + 16dp + 20dp = 40dp from the top of the canvas.
        val centerY = (ScaleLabelAreaHeight + ScaleLabelToTickGap).toPx() + ScaleTickAreaHeight.toPx() / 2f
        val normalTickHalf = ScaleNormalTickHalf.toPx()
        val markerTickHalf = ScaleMarkerTickHalf.toPx()
        val strokeWidth = ScaleTickWidth.toPx()

        repeat(tickCount) { index ->
            val x = spacing * index
            val isMarkerTick = !isNeutralTick && index == markerTickIndex
            // The filled run always spans from the centre tick to the marker tick inclusive. For a
            // marker at 9 that is indices 9..18, and for 27 it is 18..27. When progressAge is zero
            // nothing is filled, whatever progressValue is.
            val isFilledTick = if (isNeutralTick) {
                false
            } else if (markerTickIndex < ticksPerSide) {
                index in markerTickIndex..ticksPerSide
            } else {
                index in ticksPerSide..markerTickIndex
            }
            val tickHalf = if (isMarkerTick) markerTickHalf else normalTickHalf
            val tickColor = if (isMarkerTick || isFilledTick) {
                accentColor
            } else {
                AppColors.white30
            }

            drawLine(
                color = tickColor,
                start = Offset(x = x, y = centerY - tickHalf),
                end = Offset(x = x, y = centerY + tickHalf),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
            )
        }

        // The limit labels sit at the outer ticks and the real age at the centre tick;
        // drawScaleLabel shifts the edge ones inward so they are not cut off.
        drawScaleLabel(layout = labels.minusLimit, centerX = 0f)
        drawScaleLabel(layout = labels.plusLimit, centerX = size.width)
        drawScaleLabel(layout = labels.realAge, centerX = spacing * ticksPerSide)
        labels.marker?.let { markerLabel ->
            drawScaleLabel(layout = markerLabel, centerX = spacing * markerTickIndex)
        }
    }
}

private data class ScaleLabelLayouts(
    val minusLimit: TextLayoutResult,
    val plusLimit: TextLayoutResult,
    val realAge: TextLayoutResult,
    val marker: TextLayoutResult?,
)

/**
 * Centres a measured label on centerX, then clamps its left edge to 0..(width - label width). A
 * 30px label at centerX 0 would start at -15 but is moved to 0. The top is the 4dp label area
 * height minus the text height, floored at 0, so any label taller than 4dp starts at the very top.
 */
private fun DrawScope.drawScaleLabel(
    layout: TextLayoutResult,
    centerX: Float,
) {
    val maxLeft = (size.width - layout.size.width).coerceAtLeast(0f)
    val left = (centerX - layout.size.width / 2f).coerceIn(0f, maxLeft)
    val top = (ScaleLabelAreaHeight.toPx() - layout.size.height).coerceAtLeast(0f)

    drawText(
        textLayoutResult = layout,
        topLeft = Offset(x = left, y = top),
    )
}

@Composable
private fun IntimateAgeItemGlow(
    color: Color,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .clip(cardShape)
            .drawWithCache {
                // Built inside drawWithCache so the gradient is recreated when the size changes
                // rather than on every draw. It fades from the accent color at GlowAlpha to
                // transparent, centred on the bottom middle with a radius of two thirds of the
                // height.
                val glowBrush = Brush.radialGradient(
                    colors = listOf(color.copy(alpha = GlowAlpha), Color.Transparent),
                    center = Offset(size.width / 2f, size.height),
                    radius = size.height / 1.5f,
                )

                onDrawBehind {
                    drawRect(glowBrush)
                }
            },
    )
}

/**
 * Positive progressAge maps to yellowish orange, negative to green, and exactly zero to blue; the
 * same mapping colors the glow and the scale.
 */
private fun intimateAgeGlowColor(progressAge: Float): Color {
    return when {
        progressAge > 0f -> AppColors.yellowishOrange
        progressAge < 0f -> AppColors.green
        else -> AppColors.blue7394E0
    }
}

private const val GlowAlpha = 0.3f
private const val CircleLabelAlpha = 0.5f
private const val ScaleLabelAlpha = 0.3f
