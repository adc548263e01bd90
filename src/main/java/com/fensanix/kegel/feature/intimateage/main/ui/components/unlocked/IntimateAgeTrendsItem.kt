/*
 * Draws the tappable age-trends card on the unlocked intimate-age screen: a title row with an
 * icon, a chart on a rounded gradient panel, and a summary with a label and expandable text. The
 * card keeps no state of its own. Everything it shows comes from one
 * IntimateAgeMainUnlockedItem.AgeTrends, and a tap anywhere on the card is reported only through
 * onClick. Nothing here changes isExpanded, so the expanded look changes only when the caller
 * passes a new item. The rest of the file holds previews built from small helpers (chartOf, real,
 * predict, leading) that cover different real-column counts, the single-point leading anchor and a
 * prediction at the edge of the fraction range.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.main.presentation.model.AgeTrendChartColumn
import com.fensanix.kegel.feature.intimateage.main.presentation.model.AgeTrendChartUiData
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view.IntimateAgeExpandableText
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view.IntimateAgeTrendChart

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun IntimateAgeTrendsItem(
    item: IntimateAgeMainUnlockedItem.AgeTrends,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(Dimens.radius20)
    // Modifier order matters here. clip comes before clickable so the press ripple stays inside
    // the rounded corners. background and border take the same shape. padding comes last, so the
    // whole card, padding included, can be tapped and the content sits 20 inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(AppColors.darkFour, shape)
            .border(Dimens.size1, AppColors.white10, shape)
            .clickable(onClick = onClick)
            .padding(Dimens.space20),
        verticalArrangement = Arrangement.spacedBy(Dimens.space24),
    ) {
        // The three sections are laid out top to bottom, with 24 between each from spacedBy.
        AgeTrendsTitle()
        AgeTrendsChart(
            data = item.chart,
        )
        // isExpanded is read straight from the item, so toggling the summary depends on whoever
        // builds the item reacting to onClick.
        AgeTrendsSummary(
            summary = item.summary,
            isExpanded = item.isExpanded,
        )
    }
}

@Composable
private fun AgeTrendsTitle() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.space4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so screen readers skip it and read only the title
        // text beside it.
        Image(
            painter = painterResource(id = R.drawable.ic_intimate_age_unlock_trend),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size24),
        )

        // weight(1f) gives the title all the row width left after the 24-wide icon and the 4 gap,
        // and auto-sizing measures against that width.
        TitleText(
            modifier = Modifier.weight(weight = 1f),
        )
    }
}

/**
 * fontSize here is 18 sp, the same as the autoSize maximum in TitleText. The negative letter
 * spacing packs the glyphs tighter.
 */
private val TitleStyle = TextStyle(
    color = AppColors.whiteFEFEFE,
    fontSize = Dimens.sp18,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppTypography.roboto,
    letterSpacing = (-0.6).sp,
    lineHeight = Dimens.sp23,
)

@Composable
private fun TitleText(modifier: Modifier = Modifier) {
    // StepBased auto-sizing picks the largest size between 12 sp and 18 sp that lets the title fit
    // in at most two lines, so long translations shrink instead of being cut off at full size.
    BasicText(
        text = stringResource(R.string.ia_cell_title_age_trends),
        modifier = modifier,
        style = TitleStyle,
        maxLines = 2,
        autoSize = TextAutoSize.StepBased(minFontSize = Dimens.sp12, maxFontSize = Dimens.sp18),
    )
}

@Composable
private fun AgeTrendsChart(data: AgeTrendChartUiData) {
    val shape = RoundedCornerShape(Dimens.radius16)
    // The gradient runs from the first colour at the top to the second at the bottom of the chart
    // panel.
    val backgroundBrush = Brush.verticalGradient(
        colors = listOf(AppColors.dark20242D, AppColors.dark191D22),
    )

    // clip comes before background so the gradient follows the 16 radius corners. The 16 padding
    // insets the chart from the panel edges.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(backgroundBrush)
            .padding(all = Dimens.space16),
    ) {
        IntimateAgeTrendChart(chartUiData = data)
    }
}

@Composable
private fun AgeTrendsSummary(
    summary: String,
    isExpanded: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.space2),
    ) {
        Text(
            text = stringResource(R.string.ia_cell_summary_title),
            style = SummaryLabelStyle,
        )
        // The extra top padding of 4 is added to the column's spacing of 2, leaving 6 between the
        // label and the summary text.
        IntimateAgeExpandableText(
            text = summary,
            expanded = isExpanded,
            modifier = Modifier.padding(top = Dimens.space4),
        )
    }
}

private val SummaryLabelStyle = TextStyle(
    color = AppColors.whiteF6F8FC,
    fontSize = Dimens.sp11,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppTypography.roboto,
    lineHeight = Dimens.sp16,
)

/**
 * The default preview passes persistent lists directly. Three Real columns are followed by one
 * Predict column, and only the last Real column is marked current.
 */
@Composable
@Preview
@PreviewScreenSizes
private fun IntimateAgeTrendsItemPreview() {
    AgeTrendsItemPreview(
        data = chartOf(
            scaleLabels = persistentListOf(32, 30, 28, 26),
            columns = persistentListOf(
                AgeTrendChartColumn.Real(yFraction = 0.48f, label = "11 Apr", isCurrent = false),
                AgeTrendChartColumn.Real(yFraction = 0.90f, label = "11 May", isCurrent = false),
                AgeTrendChartColumn.Real(yFraction = 0.32f, label = "10 Jun", isCurrent = true),
                AgeTrendChartColumn.Predict(yFraction = 0.61f, label = "Jul"),
            ),
        ),
    )
}

// QA previews: different real-column counts, the one-point anchor and the Y-clamp path.
@Composable
@Preview(name = "QA-01 one point · older than expected · 2-dec labels")
@PreviewScreenSizes
private fun PreviewOnePointOlder() = AgeTrendsItemPreview(
    data = chartOf(
        scaleLabels = listOf(35, 34, 33, 32),
        columns = listOf(
            leading(yFraction = 0.067f, label = "May"),
            real(yFraction = 0.067f, label = "10 Jun", isCurrent = true),
            predict(yFraction = 0.767f, label = "Jul"),
        ),
    ),
)

/**
 * As in QA-01, the LeadingAnchor repeats the single real point's yFraction with the previous
 * month's label, so one real value still has a column before it.
 */
@Composable
@Preview(name = "QA-02 one point · younger than expected · 2-dec labels")
@PreviewScreenSizes
private fun PreviewOnePointYounger() = AgeTrendsItemPreview(
    data = chartOf(
        scaleLabels = listOf(30, 29, 28, 27),
        columns = listOf(
            leading(yFraction = 1.0f, label = "May"),
            real(yFraction = 1.0f, label = "10 Jun", isCurrent = true),
            predict(yFraction = 0.333f, label = "Jul"),
        ),
    ),
)

/**
 * The Predict column sits at 0.0, the lower end of the 0 to 1 fractions these previews use, while
 * the anchor and real point share 0.167.
 */
@Composable
@Preview(name = "QA-03 one point clamped to minimum · 2-dec labels")
@PreviewScreenSizes
private fun PreviewOnePointClampedToMin() = AgeTrendsItemPreview(
    data = chartOf(
        scaleLabels = listOf(21, 20, 19, 18),
        columns = listOf(
            leading(yFraction = 0.167f, label = "May"),
            real(yFraction = 0.167f, label = "10 Jun", isCurrent = true),
            predict(yFraction = 0.0f, label = "Jul"),
        ),
    ),
)

/**
 * With two or more Real columns the previews add no LeadingAnchor. Only the one-point cases (QA-01
 * to QA-03) use it.
 */
@Composable
@Preview(name = "QA-04 two points · 2-dec labels")
@PreviewScreenSizes
private fun PreviewTwoPoints() = AgeTrendsItemPreview(
    data = chartOf(
        scaleLabels = listOf(32, 30, 28, 26),
        columns = listOf(
            real(yFraction = 0.883f, label = "10 May"),
            real(yFraction = 0.333f, label = "10 Jun", isCurrent = true),
            predict(yFraction = 0.058f, label = "Jul"),
        ),
    ),
)

@Composable
@Preview(name = "QA-05 three points · 2-dec labels")
@PreviewScreenSizes
private fun PreviewThreePoints() = AgeTrendsItemPreview(
    data = chartOf(
        scaleLabels = listOf(32, 30, 28, 26),
        columns = listOf(
            real(yFraction = 0.483f, label = "10 Apr"),
            real(yFraction = 0.900f, label = "10 May"),
            real(yFraction = 0.317f, label = "10 Jun", isCurrent = true),
            predict(yFraction = 0.608f, label = "Jul"),
        ),
    ),
)

/**
 * The scale labels step by 5 (38, 33, 28, 23), compared with steps of 2 in QA-04 and QA-05.
 */
@Composable
@Preview(name = "QA-06 four points · 2-dec labels")
@PreviewScreenSizes
private fun PreviewFourPoints() = AgeTrendsItemPreview(
    data = chartOf(
        scaleLabels = listOf(38, 33, 28, 23),
        columns = listOf(
            real(yFraction = 1.000f, label = "10 Mar"),
            real(yFraction = 0.333f, label = "10 Apr"),
            real(yFraction = 0.533f, label = "10 May"),
            real(yFraction = 0.300f, label = "10 Jun", isCurrent = true),
            predict(yFraction = 0.183f, label = "Jul"),
        ),
    ),
)

@Composable
@Preview(name = "QA-07 five points · 3-dec labels")
@PreviewScreenSizes
private fun PreviewFivePoints() = AgeTrendsItemPreview(
    data = chartOf(
        scaleLabels = listOf(39, 34, 29, 24),
        columns = listOf(
            real(yFraction = 0.533f, label = "10 Feb"),
            real(yFraction = 1.000f, label = "10 Mar"),
            real(yFraction = 0.267f, label = "10 Apr"),
            real(yFraction = 0.467f, label = "10 May"),
            real(yFraction = 0.233f, label = "10 Jun", isCurrent = true),
            predict(yFraction = 0.117f, label = "Jul"),
        ),
    ),
)

/**
 * There are six columns: five Real (Feb to Jun) plus one Predict. This is the same count as QA-07,
 * with a scale step of 4 instead of 5 and different fractions.
 */
@Composable
@Preview(name = "More than 5 columns")
@PreviewScreenSizes
private fun PreviewMoreThanFive() = AgeTrendsItemPreview(
    data = chartOf(
        scaleLabels = listOf(39, 35, 31, 27),
        columns = listOf(
            real(yFraction = 1.000f, label = "10 Feb"),
            real(yFraction = 0.083f, label = "10 Mar"),
            real(yFraction = 0.333f, label = "10 Apr"),
            real(yFraction = 0.042f, label = "10 May"),
            real(yFraction = 0.167f, label = "10 Jun", isCurrent = true),
            predict(yFraction = 0.104f, label = "Jul"),
        ),
    ),
)

/**
 * The scale labels step by 1 (21 to 18), and every fraction falls between 0.133 and 0.300.
 */
@Composable
@Preview(name = "QA-11 near minimum · 4-dec labels")
@PreviewScreenSizes
private fun PreviewNearMinimum() = AgeTrendsItemPreview(
    data = chartOf(
        scaleLabels = listOf(21, 20, 19, 18),
        columns = listOf(
            real(yFraction = 0.133f, label = "10 May"),
            real(yFraction = 0.300f, label = "10 Jun", isCurrent = true),
            predict(yFraction = 0.217f, label = "Jul"),
        ),
    ),
)

/**
 * All fractions fall between 0.700 and 0.867 on a 36 to 33 scale, so the points cluster in one
 * band of the chart.
 */
@Composable
@Preview(name = "QA-12 upward shift · 4-dec labels")
@PreviewScreenSizes
private fun PreviewUpwardShift() = AgeTrendsItemPreview(
    data = chartOf(
        scaleLabels = listOf(36, 35, 34, 33),
        columns = listOf(
            real(yFraction = 0.700f, label = "10 Apr"),
            real(yFraction = 0.867f, label = "10 May"),
            real(yFraction = 0.767f, label = "10 Jun", isCurrent = true),
            predict(yFraction = 0.717f, label = "Jul"),
        ),
    ),
)

/**
 * Shared by every preview. The item is built without isExpanded, so its default value is used, and
 * the card gets 16 of outer padding so its border is visible in the preview frame.
 */
@Composable
private fun AgeTrendsItemPreview(data: AgeTrendChartUiData) {
    IntimateAgeTrendsItem(
        item = IntimateAgeMainUnlockedItem.AgeTrends(
            chart = data,
            summary = PREVIEW_SUMMARY,
        ),
        onClick = {},
        modifier = Modifier.padding(all = Dimens.space16),
    )
}

/**
 * Converts the plain lists the QA previews pass into the immutable lists AgeTrendChartUiData
 * takes, keeping each preview's data literal short.
 */
private fun chartOf(scaleLabels: List<Int>, columns: List<AgeTrendChartColumn>) = AgeTrendChartUiData(
    columns = columns.toImmutableList(),
    scaleLabels = scaleLabels.toImmutableList(),
)

/**
 * isCurrent defaults to false, so each preview marks only its latest month as current.
 */
private fun real(yFraction: Float, label: String, isCurrent: Boolean = false): AgeTrendChartColumn =
    AgeTrendChartColumn.Real(yFraction = yFraction, label = label, isCurrent = isCurrent)

private fun predict(yFraction: Float, label: String): AgeTrendChartColumn =
    AgeTrendChartColumn.Predict(yFraction = yFraction, label = label)

/**
 * Used only in the one-point previews, each time with the same yFraction as the single Real column
 * that follows it.
 */
private fun leading(yFraction: Float, label: String): AgeTrendChartColumn =
    AgeTrendChartColumn.LeadingAnchor(yFraction = yFraction, label = label)

/**
 * One summary text is shared by every preview, so the variants differ only in chart data.
 */
private const val PREVIEW_SUMMARY =
    "The graph shows how your intimate age has been changing over time. " +
            "Your recent trend looks about the same overall. Stay consistent with the fundamentals, " +
            "and you'll give your results the best chance to improve."
