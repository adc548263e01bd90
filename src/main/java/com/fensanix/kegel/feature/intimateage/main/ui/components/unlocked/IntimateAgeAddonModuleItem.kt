/*
 * Draws one unlocked add-on module as a clickable rounded card with three parts stacked top to
 * bottom: a title row with an icon, the title and a badge, a row of two equal stat tiles, and a
 * labelled summary that can expand. The public composable passes the AddonModule item to the
 * private section composables, and none of them keeps state of its own. Whether the summary is
 * open comes from item.isExpanded, and taps go back through onClick. The styles, shapes, brush and
 * autosize ranges are file-level values that every card shares, and the previews render each
 * module kind with sample data.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeUnlockedBadge
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view.IntimateAgeExpandableText
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view.IntimateAgeUnlockedDeltaComponent

/**
 * Sample text used only by the previews; the same three sentences appear twice, so the summary
 * runs to several lines.
 */
private const val PREVIEW_SUMMARY = "Consistency is key, missing days is normal. " +
    "Regular practice strengthens pelvic floor muscles over time. " +
    "Keep it to improve control. " +
    "Consistency is key, missing days is normal. " +
    "Regular practice strengthens pelvic floor muscles over time. " +
    "Keep it to improve control. "

/**
 * The title shrinks in steps from the same maximum that TitleStyle uses down to the minimum, and
 * BasicText wraps it to at most two lines.
 */
private val TitleAutosize = TextAutoSize.StepBased(
    minFontSize = Dimens.sp12,
    maxFontSize = Dimens.sp18
)
private val SummaryLabelStyle = TextStyle(
    color = AppColors.whiteF6F8FC,
    fontSize = Dimens.sp11,
    fontFamily = AppTypography.roboto,
    lineHeight = Dimens.sp16,
    fontWeight = FontWeight.SemiBold
)
/**
 * One shape is passed to clip, background and border, so the clipping, the fill and the outline
 * all follow the same corners.
 */
private val Shape = RoundedCornerShape(Dimens.radius20)

@Composable
fun IntimateAgeAddonModuleItem(
    item: IntimateAgeMainUnlockedItem.AddonModule,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, on the outside. Clip comes before clickable, so the
    // touch ripple stays inside the rounded corners. Padding comes after clickable, so the padded
    // edge still responds to taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(Shape)
            .background(AppColors.darkFour, Shape)
            .border(Dimens.size1, AppColors.white10, Shape)
            .clickable(onClick = onClick)
            .padding(Dimens.space20),
        verticalArrangement = Arrangement.spacedBy(Dimens.space24)
    ) {
        // The sections appear in this order from top to bottom, with a fixed gap of space24
        // between them.
        AddonModuleTitle(item)
        AddonModuleStats(item)
        AddonModuleSummary(item.summary, item.isExpanded)
    }
}

@Composable
private fun AddonModuleTitle(item: IntimateAgeMainUnlockedItem.AddonModule) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.space4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null contentDescription, so accessibility services skip it and the title
        // text carries the meaning.
        Image(
            painter = painterResource(item.iconRes),
            modifier = Modifier.size(Dimens.size24),
            contentDescription = null,
        )
        // weight(1f) gives the title all the width left over after the icon and the badge, which
        // keeps the badge at the right edge even when the title is long.
        BasicText(
            modifier = Modifier.weight(1f),
            text = stringResource(item.titleRes),
            autoSize = TitleAutosize,
            maxLines = 2,
            style = TitleStyle
        )
        // The badge is drawn by a separate component; the previews pass it both a Delta value and
        // None.
        IntimateAgeUnlockedDeltaComponent(item.badge)
    }
}

@Composable
private fun AddonModuleStats(item: IntimateAgeMainUnlockedItem.AddonModule) {
    // Both tiles use weight(1f), so they split the row's width equally whatever numbers they show.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.space12),
        verticalAlignment = Alignment.Top,
    ) {
        // The first value is paired with the first label resource, and the second value with the
        // second, in the same way.
        StatTile(
            value = item.firstValue,
            label = stringResource(item.firstLabelRes),
            modifier = Modifier.weight(1f)
        )
        StatTile(
            value = item.secondValue,
            label = stringResource(item.secondLabelRes),
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
private fun StatTile(
    value: Int,
    label: String,
    modifier: Modifier = Modifier,
) {
    // The tile's height comes from its width through the aspect ratio: a tile 127dp wide is about
    // 100dp tall. Background goes after clip, so the gradient fills only the rounded area.
    Column(
        modifier = modifier
            .aspectRatio(1.2695652f)
            .clip(RoundedCornerShape(Dimens.radius16))
            .background(TileBrush)
            .padding(
                start = Dimens.space12,
                end = Dimens.space12,
                top = Dimens.space16,
                bottom = Dimens.space16
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = Dimens.space16,
            alignment = Alignment.CenterVertically,
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Int is shown as plain digits on one line; a long count such as 148 shrinks toward
        // the minimum size instead of wrapping.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = value.toString(),
            style = TileValueStyle,
            autoSize = TileValueAutosize,
            maxLines = 1,
            textAlign = TextAlign.Center
        )
        // The label may take two lines and autosizes inside its own range, separately from the
        // value above it.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = label,
            style = TileLabelStyle,
            autoSize = TileLabelAutosize,
            maxLines = 2,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun AddonModuleSummary(
    summary: String,
    expanded: Boolean,
) {
    // The 2-unit column gap plus the 4-unit top padding on the expandable text leaves 6 units
    // between the label and the summary.
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.space2)
    ) {
        Text(
            text = stringResource(R.string.ia_cell_summary_title),
            style = SummaryLabelStyle,
        )
        // Expanding and collapsing is handled entirely by this component, using the expanded flag
        // it is given.
        IntimateAgeExpandableText(
            text = summary,
            expanded = expanded,
            modifier = Modifier.padding(top = Dimens.space4)
        )
    }
}

/**
 * These values are declared after the composables that use them. They are only read when
 * composition runs, so their place in the file does not matter.
 */
private val TileValueAutosize = TextAutoSize.StepBased(
    minFontSize = Dimens.sp20,
    maxFontSize = Dimens.sp32,
)
private val TileLabelAutosize = TextAutoSize.StepBased(
    minFontSize = Dimens.sp10,
    maxFontSize = Dimens.sp15,
)
/**
 * The gradient runs top to bottom from the first colour to the second. It is built once and reused
 * by every tile.
 */
private val TileBrush = Brush.verticalGradient(
    colors = listOf(
        AppColors.dark20242D,
        AppColors.dark191D22
    )
)
/**
 * The negative letter spacing tightens the title. fontSize here is also the starting size for
 * TitleAutosize.
 */
private val TitleStyle = TextStyle(
    color = AppColors.whiteFEFEFE,
    fontSize = Dimens.sp18,
    lineHeight = Dimens.sp23,
    fontFamily = AppTypography.roboto,
    fontWeight = FontWeight.SemiBold,
    letterSpacing = (-0.6).sp,
)

private val TileValueStyle = TextStyle(
    color = AppColors.whiteFEFEFE,
    fontSize = Dimens.sp32,
    fontFamily = AppTypography.SFProText,
    fontWeight = FontWeight.Bold,
    lineHeight = Dimens.sp40,
    letterSpacing = (-1.28).sp,
)

/**
 * The label uses the same base colour as the summary label, at half alpha.
 */
private val TileLabelStyle = TextStyle(
    color = AppColors.whiteF6F8FC.copy(alpha = .5f),
    fontSize = Dimens.sp15,
    lineHeight = Dimens.sp22,
    fontFamily = AppTypography.roboto,
    fontWeight = FontWeight.Medium,
    letterSpacing = (-0.45).sp,
)

/**
 * A negative Delta badge, with isExpanded left at its default.
 */
@Preview
@Composable
private fun IntimateAgeAddonModuleSexologyPreview() {
    IntimateAgeAddonModuleItem(
        item = IntimateAgeMainUnlockedItem.AddonModule.Sexology(
            firstValue = 2,
            secondValue = 1,
            badge = IntimateAgeUnlockedBadge.Delta(-0.3f),
            summary = PREVIEW_SUMMARY
        ),
        modifier = Modifier.padding(Dimens.space16),
        onClick = {},
    )
}

/**
 * Three-digit and two-digit values, to show how the tile value autosizes.
 */
@Preview
@Composable
private fun IntimateAgeAddonModuleMeditationsPreview() {
    IntimateAgeAddonModuleItem(
        item = IntimateAgeMainUnlockedItem.AddonModule.Meditations(
            firstValue = 12,
            secondValue = 148,
            badge = IntimateAgeUnlockedBadge.Delta(1.3f),
            summary = PREVIEW_SUMMARY
        ),
        modifier = Modifier.padding(Dimens.space16),
        onClick = {},
    )
}

/**
 * A None badge with the summary shown expanded.
 */
@Preview
@Composable
private fun IntimateAgeAddonModuleStretchingPreview() {
    IntimateAgeAddonModuleItem(
        item = IntimateAgeMainUnlockedItem.AddonModule.Stretching(
            firstValue = 73,
            secondValue = 21,
            badge = IntimateAgeUnlockedBadge.None,
            summary = PREVIEW_SUMMARY,
            isExpanded = true
        ),
        modifier = Modifier.padding(Dimens.space16),
        onClick = {},
    )
}

/**
 * Both values are zero, to show how the tiles look with empty stats.
 */
@Preview
@Composable
private fun IntimateAgeAddonModuleFitnessPreview() {
    IntimateAgeAddonModuleItem(
        item = IntimateAgeMainUnlockedItem.AddonModule.Fitness(
            firstValue = 0,
            secondValue = 0,
            badge = IntimateAgeUnlockedBadge.None,
            summary = PREVIEW_SUMMARY,
            isExpanded = true
        ),
        modifier = Modifier.padding(Dimens.space16),
        onClick = {},
    )
}
