/*
 * Draws the tappable Measurement card of the unlocked intimate-age list. The card has a title row
 * with an icon and a delta badge, a tile with a trend headline and two labelled bars comparing
 * last and now, and an expandable summary. The public entry point receives an
 * IntimateAgeMainUnlockedItem.Measurement and hands each part only the fields it needs. The trend
 * is mapped once into a MeasurementTrendStyle, which picks the headline string, its color and both
 * bar brushes. The comparison row measures its own width so that both labels, and both values,
 * share one fitted font size.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainMeasurementColumn
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainMeasurementTrend
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeUnlockedBadge
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view.IntimateAgeExpandableText
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view.IntimateAgeUnlockedDeltaComponent
import com.fensanix.kegel.views.compose.text.rememberSharedFittingFontSize

import kotlinx.collections.immutable.persistentListOf

/**
 * Sample summary text used only by the three previews at the end of the file.
 */
private const val PREVIEW_SUMMARY =
    "Hold a pelvic floor contraction 16 seconds longer for better endurance. Regular check-ins confirm progress; focus on your own baseline."

/**
 * Step-based auto-size between sp12 and sp18. The card title and the trend headline both use it,
 * so text shrinks in steps before it gets cut off.
 */
private val TitleAutoSize = TextAutoSize.StepBased(
    minFontSize = Dimens.sp12,
    maxFontSize = Dimens.sp18,
)

private val TileBrush = Brush.verticalGradient(
    colors = listOf(AppColors.dark20242D, AppColors.dark191D22),
)

/**
 * Five stops run from the lighter green at the top to the darkest at the bottom. The spread
 * operator is needed because colorStops is a vararg of offset-to-color pairs.
 */
private val IncreasedBarBrush = Brush.verticalGradient(
    colorStops = *arrayOf(
        0.000f to AppColors.green34FFB9,
        0.207f to AppColors.green00FFA7,
        0.473f to AppColors.green,
        0.759f to AppColors.green00A16A,
        1.000f to AppColors.green006E48,
    )
)

private val DecreasedBarBrush = Brush.verticalGradient(
    colors = listOf(AppColors.yellowishOrange, AppColors.orange985D10),
)

private val StableBarBrush = Brush.verticalGradient(
    colors = listOf(AppColors.blue7394E0, AppColors.blue253455),
)

/**
 * A flat fill for the "last" bar under Increased and Decreased, so only the "now" bar carries the
 * trend color.
 */
private val NeutralBarBrush = SolidColor(AppColors.dark262F3A)

private val TitleStyle = TextStyle(
    color = AppColors.whiteFEFEFE,
    fontSize = Dimens.sp18,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppTypography.roboto,
    letterSpacing = (-0.6f).sp,
    lineHeight = Dimens.sp23,
)

/**
 * Has no color because MeasurementComparisonCard passes the trend color next to this style.
 */
private val TrendTitleStyle = TextStyle(
    fontSize = Dimens.sp18,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppTypography.roboto,
    letterSpacing = (-0.6f).sp,
    lineHeight = Dimens.sp23,
)

/**
 * The fontSize here is overridden by the shared labelSize, which is fitted between 10 and 14 sp.
 */
private val ColumnLabelStyle = TextStyle(
    color = AppColors.whiteF6F8FC.copy(alpha = 0.5f),
    fontSize = Dimens.sp14,
    fontWeight = FontWeight.Medium,
    fontFamily = AppTypography.roboto,
    letterSpacing = (-0.2f).sp,
    lineHeight = Dimens.sp20,
)

/**
 * The fontSize here is overridden by the shared valueSize, which is fitted between 12 and 20 sp.
 */
private val ColumnValueStyle = TextStyle(
    color = AppColors.whiteFEFEFE,
    fontSize = Dimens.sp20,
    fontWeight = FontWeight.Bold,
    fontFamily = AppTypography.roboto,
    letterSpacing = (-0.6f).sp,
    lineHeight = Dimens.sp26,
)

private val SummaryLabelStyle = TextStyle(
    color = AppColors.whiteF6F8FC,
    fontSize = Dimens.sp11,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppTypography.roboto,
    lineHeight = Dimens.sp16,
)

/**
 * The same shape feeds clip, background and border, so the fill, the outline and the click ripple
 * share the same corners.
 */
private val CardShape = RoundedCornerShape(Dimens.radius20)

@Composable
fun IntimateAgeMeasurementItem(
    item: IntimateAgeMainUnlockedItem.Measurement,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before clickable so the ripple stays inside the rounded corners. padding comes
    // after clickable so the padded area is tappable too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(CardShape)
            .background(AppColors.darkFour, CardShape)
            .border(Dimens.size1, AppColors.white10, CardShape)
            .clickable(onClick = onClick)
            .padding(Dimens.space20),
        verticalArrangement = Arrangement.spacedBy(Dimens.space24),
        horizontalAlignment = Alignment.Start,
    ) {
        MeasurementTitle(
            badge = item.badge,
        )

        MeasurementComparisonCard(item)

        // Expansion is read from the item and never toggled here. A tap on the card only calls
        // onClick, so the caller must supply an updated item for the summary to expand.
        MeasurementSummary(
            summary = item.summary,
            expanded = item.isExpanded,
        )
    }
}

@Composable
private fun MeasurementTitle(
    badge: IntimateAgeUnlockedBadge,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.space4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_intimate_age_unlock_measurement),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size24),
        )

        // weight(1f) gives the title whatever space the icon and badge leave. With two lines and
        // auto-size, a long translation shrinks before it is cut.
        BasicText(
            text = stringResource(R.string.ia_cell_title_measurement),
            modifier = Modifier.weight(1f),
            style = TitleStyle,
            maxLines = 2,
            autoSize = TitleAutoSize,
        )

        IntimateAgeUnlockedDeltaComponent(badge = badge)
    }
}

@Composable
private fun MeasurementComparisonCard(
    item: IntimateAgeMainUnlockedItem.Measurement,
) {
    // Keyed on the trend, so the style object is rebuilt only when the trend changes, not on every
    // recomposition.
    val style = remember(item.trend) { item.trend.style() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.radius16))
            .background(TileBrush)
            .padding(Dimens.space16),
        verticalArrangement = Arrangement.spacedBy(Dimens.space16),
        horizontalAlignment = Alignment.Start,
    ) {
        // percent is passed as the format argument for every trend, including Stable, whose string
        // resource has no _format suffix.
        Text(
            text = stringResource(style.titleRes, item.percent),
            color = style.titleColor,
            autoSize = TitleAutoSize,
            maxLines = 1,
            style = TrendTitleStyle,
        )

        MeasurementComparisonRow(
            last = item.last,
            now = item.now,
            style = style,
        )
    }
}

@Composable
private fun MeasurementComparisonRow(
    last: IntimateAgeMainMeasurementColumn,
    now: IntimateAgeMainMeasurementColumn,
    style: MeasurementTrendStyle,
) {
    val secondsUnit = stringResource(R.string.sec)
    val lastLabel = stringResource(R.string.ia_survey_progress_last_short)
    val nowLabel = stringResource(R.string.now)
    // Keyed on both the seconds and the unit string, so a change of locale also rebuilds the text.
    // For example, 7 seconds becomes "7" plus a space plus the unit.
    val lastValue = remember(last.seconds, secondsUnit) {
        "${last.seconds} $secondsUnit"
    }
    val nowValue = remember(now.seconds, secondsUnit) {
        "${now.seconds} $secondsUnit"
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.5327103f),
    ) {
        val density = LocalDensity.current
        // Text column width: half of the row minus the gap, then minus the bar spacing, shared with the bar.
        val availableWidthPx = with(density) { maxWidth.toPx() }
            .minus(with(density) { Dimens.space24.toPx() })
        // This mirrors the layout below. There are two columns of weight 1f with space24 between
        // them, and each column splits into text and bar with space12 between. For example, with
        // 320px wide, space24 = 24px and space12 = 12px: (320 − 24) / 2 = 148, then (148 − 12) / 2
        // = 68px per text column. coerceAtLeast(0) keeps the value from going negative when the
        // row is very narrow.
        val columnWidthPx = (availableWidthPx / 2f)
            .minus(with(density) { Dimens.space12.toPx() })
            .div(2f)
            .toInt()
            .coerceAtLeast(0)

        // Both labels are fitted together into one size, so "last" and "now" never show at
        // different sizes, even when one of them is longer.
        val labelSize = rememberSharedFittingFontSize(
            texts = persistentListOf(lastLabel, nowLabel),
            baseStyle = ColumnLabelStyle,
            availableWidthPx = columnWidthPx,
            maxSp = 14,
            minSp = 10,
            maxLines = 1,
        )
        // The values are fitted the same way, so "7 sec" and "10 sec" render at the same size even
        // when one string is wider.
        val valueSize = rememberSharedFittingFontSize(
            texts = persistentListOf(lastValue, nowValue),
            baseStyle = ColumnValueStyle,
            availableWidthPx = columnWidthPx,
            maxSp = 20,
            minSp = 12,
            maxLines = 1,
        )

        // Bottom alignment keeps both bars and their texts standing on the same base line.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.space24),
            verticalAlignment = Alignment.Bottom,
        ) {
            MeasurementColumnView(
                label = lastLabel,
                valueText = lastValue,
                labelSize = labelSize,
                valueSize = valueSize,
                barFraction = last.barFraction,
                barBrush = style.lastBarBrush,
                modifier = Modifier.weight(1f),
            )

            MeasurementColumnView(
                label = nowLabel,
                valueText = nowValue,
                labelSize = labelSize,
                valueSize = valueSize,
                barFraction = now.barFraction,
                barBrush = style.nowBarBrush,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun MeasurementColumnView(
    label: String,
    valueText: String,
    labelSize: TextUnit,
    valueSize: TextUnit,
    barFraction: Float,
    barBrush: Brush,
    modifier: Modifier = Modifier,
) {
    // fillMaxHeight makes this column as tall as the aspect-ratio row, so barFraction is measured
    // against the full tile height.
    Row(
        modifier = modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.space12),
        verticalAlignment = Alignment.Bottom,
    ) {
        // The text column is bottom-aligned beside the bar, so the label and value sit at the
        // bar's foot.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimens.space6),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                fontSize = labelSize,
                maxLines = 1,
                style = ColumnLabelStyle,
            )

            Text(
                text = valueText,
                modifier = Modifier.fillMaxWidth(),
                fontSize = valueSize,
                maxLines = 1,
                style = ColumnValueStyle,
            )
        }

        // The bar's height is barFraction of the row height. For example, 0.7 of about 126dp gives
        // about 88dp. Its width is half the column, which matches the columnWidthPx used for
        // fitting the text.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(barFraction)
                .clip(RoundedCornerShape(Dimens.radius8))
                .background(barBrush),
        )
    }
}

@Composable
private fun MeasurementSummary(
    summary: String,
    expanded: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.space2),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.ia_cell_summary_title),
            style = SummaryLabelStyle,
        )

        // The top padding here adds to the space2 gap from the Column, separating the body from
        // the "summary" label.
        IntimateAgeExpandableText(
            text = summary,
            expanded = expanded,
            modifier = Modifier.padding(top = Dimens.space4),
        )
    }
}

/**
 * Because the when is an expression it must cover every trend value, so a new trend cannot compile
 * without a style here.
 */
private fun IntimateAgeMainMeasurementTrend.style(): MeasurementTrendStyle = when (this) {
    // Increased puts the green gradient on the "now" bar only, and the headline is green.
    IntimateAgeMainMeasurementTrend.Increased -> MeasurementTrendStyle(
        titleRes = R.string.ia_measurement_increased_format,
        titleColor = AppColors.green,
        lastBarBrush = NeutralBarBrush,
        nowBarBrush = IncreasedBarBrush,
    )

    // Decreased uses the orange gradient on the "now" bar and matches the headline color to the
    // gradient's top color.
    IntimateAgeMainMeasurementTrend.Decreased -> MeasurementTrendStyle(
        titleRes = R.string.ia_measurement_decreased_format,
        titleColor = AppColors.yellowishOrange,
        lastBarBrush = NeutralBarBrush,
        nowBarBrush = DecreasedBarBrush,
    )

    // Stable paints both bars with the same blue brush, so neither bar stands out.
    IntimateAgeMainMeasurementTrend.Stable -> MeasurementTrendStyle(
        titleRes = R.string.ia_measurement_stable,
        titleColor = AppColors.blue7394E0,
        lastBarBrush = StableBarBrush,
        nowBarBrush = StableBarBrush,
    )
}

@Preview(name = "IntimateAge - Measurement Increased")
@Composable
private fun IntimateAgeMeasurementItemIncreasedPreview() {
    // The numbers are consistent: 7 to 10 seconds is (10 − 7) / 7 ≈ 42.9%, shown as 43. The longer
    // time gets barFraction 1 and the other gets 0.7, which is 7/10.
    IntimateAgeMeasurementItem(
        item = IntimateAgeMainUnlockedItem.Measurement(
            badge = IntimateAgeUnlockedBadge.Delta(years = -0.3f),
            trend = IntimateAgeMainMeasurementTrend.Increased,
            percent = 43,
            last = IntimateAgeMainMeasurementColumn(seconds = 7, barFraction = 0.7f),
            now = IntimateAgeMainMeasurementColumn(seconds = 10, barFraction = 1f),
            summary = PREVIEW_SUMMARY,
        ),
        onClick = {},
        modifier = Modifier.padding(Dimens.space16),
    )
}

@Preview(name = "IntimateAge - Measurement Decreased")
@Composable
private fun IntimateAgeMeasurementItemDecreasedPreview() {
    // 7 to 5 seconds is a drop of 2 / 7 ≈ 28.6%, shown as 29. The "now" bar is 5/7 ≈ 0.714 of the
    // "last" bar.
    IntimateAgeMeasurementItem(
        item = IntimateAgeMainUnlockedItem.Measurement(
            badge = IntimateAgeUnlockedBadge.Delta(years = 1.3f),
            trend = IntimateAgeMainMeasurementTrend.Decreased,
            percent = 29,
            last = IntimateAgeMainMeasurementColumn(seconds = 7, barFraction = 1f),
            now = IntimateAgeMainMeasurementColumn(seconds = 5, barFraction = 0.714f),
            summary = PREVIEW_SUMMARY,
        ),
        onClick = {},
        modifier = Modifier.padding(Dimens.space16),
    )
}

@Preview(name = "IntimateAge - Measurement Stable")
@Composable
private fun IntimateAgeMeasurementItemStablePreview() {
    // The only preview that sets isExpanded to true, so it shows the summary in its expanded
    // state. Both bars are full because the seconds are equal.
    IntimateAgeMeasurementItem(
        item = IntimateAgeMainUnlockedItem.Measurement(
            badge = IntimateAgeUnlockedBadge.NoChange,
            trend = IntimateAgeMainMeasurementTrend.Stable,
            percent = 0,
            last = IntimateAgeMainMeasurementColumn(seconds = 10, barFraction = 1f),
            now = IntimateAgeMainMeasurementColumn(seconds = 10, barFraction = 1f),
            summary = PREVIEW_SUMMARY,
            isExpanded = true,
        ),
        onClick = {},
        modifier = Modifier.padding(Dimens.space16),
    )
}
