/*
 * Draws one clickable card for unlocked kegel training. It has a title row with an icon, an
 * auto-sized title and a delta badge; a stats block of two square tiles above a progress tile; and
 * an expandable summary. Every value comes from a single
 * IntimateAgeMainUnlockedItem.KegelTraining, and the card keeps no state of its own. Expansion
 * follows item.isExpanded, and taps go to onClick. The two stat labels are first normalised by
 * rememberStatLabel and then sized together, so both tiles show them at one shared font size.
 * File-level styles and a gradient brush are reused across the composables, and previews render
 * Delta and NoChange badges with zero and non-zero counts.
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeUnlockedBadge
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view.IntimateAgeExpandableText
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view.IntimateAgeTrainingDaysProgressBar
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view.IntimateAgeUnlockedDeltaComponent
import com.fensanix.kegel.views.compose.text.FittingText
import com.fensanix.kegel.views.compose.text.rememberSharedFittingFontSize

import kotlinx.collections.immutable.persistentListOf

// Sample summary text for previews.
private const val PREVIEW_SUMMARY =
    "Consistency is key, missing days is normal. Regular practice strengthens pelvic floor muscles over time. Keep it to improve control."

/**
 * Top-level entry point. It splits the item into three sections stacked with a space24 gap and
 * passes each section only the fields it needs.
 */
@Composable
internal fun IntimateAgeKegelTrainingItem(
    item: IntimateAgeMainUnlockedItem.KegelTraining,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. clip comes before background and clickable, so the press ripple
    // stays inside the rounded corners. padding comes after clickable, so the inner space20 margin
    // is tappable too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.radius20))
            .background(color = AppColors.darkFour, shape = RoundedCornerShape(Dimens.radius20))
            .border(
                width = Dimens.size1,
                color = AppColors.white10,
                shape = RoundedCornerShape(Dimens.radius20),
            )
            .clickable(onClick = onClick)
            .padding(Dimens.space20),
        verticalArrangement = Arrangement.spacedBy(Dimens.space24),
        horizontalAlignment = Alignment.Start,
    ) {
        KegelTrainingTitle(badge = item.badge)
        KegelTrainingStats(
            trainingDays = item.trainingDays,
            trainingSessions = item.trainingSessions,
            daysPercent = item.daysPercent,
        )
        KegelTrainingSummary(
            summary = item.summary,
            isExpanded = item.isExpanded,
        )
    }
}

/**
 * Title row. The icon is decorative and has no content description.
 */
@Composable
private fun KegelTrainingTitle(
    badge: IntimateAgeUnlockedBadge,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.space4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_intimate_age_unlock_kegel_training),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size24),
        )
        // weight(1f) gives the title whatever width is left between the fixed 24-size icon and the
        // badge, which keeps the badge at the row's end. Within that width, TitleAutosize steps
        // the size down toward sp12 until the text fits in two lines.
        BasicText(
            text = stringResource(id = R.string.kegel_training),
            modifier = Modifier.weight(1f),
            style = TitleStyle,
            maxLines = 2,
            autoSize = TitleAutosize,
        )
        IntimateAgeUnlockedDeltaComponent(badge = badge)
    }
}

/**
 * Stats block. Two equal tiles share a row, with the progress tile below them.
 */
@Composable
private fun KegelTrainingStats(
    trainingDays: Int,
    trainingSessions: Int,
    daysPercent: Int,
) {
    // Localized, capitalized labels.
    val daysLabel = rememberStatLabel(stringResource(id = R.string.training_days))
    // remember is keyed on the localized string, so the label is rebuilt only when that string
    // changes.
    val sessionsLabel = rememberStatLabel(stringResource(id = R.string.training_sessions))

    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.space12),
        horizontalAlignment = Alignment.Start,
    ) {
        // BoxWithConstraints exposes the row's maxWidth. Label fitting needs that width before the
        // tiles are laid out.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            val density = LocalDensity.current
            // Label width of one tile: half of the row minus the space12 gap, minus the tile's horizontal padding.
            val labelWidthPx = with(density) {
                ((maxWidth - Dimens.space12) / 2 - Dimens.space12 * 2).toPx().toInt()
            }.coerceAtLeast(0)
            // Both labels are passed together, and the one returned size is applied to both tiles
            // so they match, bounded by TileLabelMaxSp and TileLabelMinSp. For example, with a
            // 328dp row and space12 at 12dp: (328 − 12) / 2 = 158dp per tile, minus 24dp of
            // padding, gives 134dp, converted to whole pixels. coerceAtLeast(0) keeps a very
            // narrow row from producing a negative width.
            val labelSize = rememberSharedFittingFontSize(
                persistentListOf(daysLabel, sessionsLabel),
                TileLabelStyle,
                labelWidthPx,
                TileLabelMaxSp,
                TileLabelMinSp,
            )
            // Equal weights with a space12 gap make each tile exactly the width assumed in
            // labelWidthPx. If the gap or the tile padding changes, that formula must change too.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.space12),
                verticalAlignment = Alignment.Top,
            ) {
                StatTile(
                    value = trainingDays,
                    label = daysLabel,
                    labelSize = labelSize,
                    modifier = Modifier.weight(1f),
                )
                StatTile(
                    value = trainingSessions,
                    label = sessionsLabel,
                    labelSize = labelSize,
                    modifier = Modifier.weight(1f),
                )
            }
        }
        ProgressTile(daysPercent = daysPercent)
    }
}

/**
 * Square-ish tile that shows a count above its label, centred as a group with space16 between
 * them.
 */
@Composable
private fun StatTile(
    value: Int,
    label: FittingText,
    labelSize: TextUnit,
    modifier: Modifier = Modifier,
) {
    // The aspect ratio fixes height from width: a 158dp-wide tile is about 148.8dp tall. The
    // horizontal space12 padding is the same padding subtracted in labelWidthPx.
    Column(
        modifier = modifier
            .aspectRatio(1.0615385f)
            .clip(RoundedCornerShape(Dimens.radius16))
            .background(TileBrush)
            .padding(horizontal = Dimens.space12, vertical = Dimens.space16),
        verticalArrangement = Arrangement.spacedBy(Dimens.space16, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The count stays on one line and shrinks from sp32 toward sp20 as needed, so large
        // numbers shrink instead of wrapping.
        Text(
            text = value.toString(),
            modifier = Modifier.fillMaxWidth(),
            autoSize = TileValueAutosize,
            style = TileValueStyle,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        // The explicit fontSize overrides the style's own size, which makes the shared fitted size
        // win. The line limit comes from rememberStatLabel.
        Text(
            text = label.text,
            modifier = Modifier.fillMaxWidth(),
            fontSize = labelSize,
            style = TileLabelStyle,
            textAlign = TextAlign.Center,
            maxLines = label.maxLines,
        )
    }
}

/**
 * Turns a raw localized string into a FittingText that carries both the display text and the
 * number of lines it may use.
 */
@Composable
private fun rememberStatLabel(rawLabel: String): FittingText = remember(rawLabel) {
    // Capitalize the first character regardless of the casing in the localization file.
    val label = rawLabel.replaceFirstChar { it.uppercase() }
    // Multi-word labels may wrap to two lines; single words stay on one line.
    val maxLines = if (label.trim().any { it.isWhitespace() }) 2 else 1
    // For example, "training days" becomes "Training days" and contains inner whitespace, so it
    // gets 2 lines. Trimming first means leading or trailing spaces alone never grant a second
    // line. An empty string gets 1 line, because any() on it is false.
    FittingText(label, maxLines)
}

/**
 * Wraps the progress bar in the same gradient tile as the stats. daysPercent is passed through
 * unchanged, so any range handling happens inside IntimateAgeTrainingDaysProgressBar.
 */
@Composable
private fun ProgressTile(
    daysPercent: Int,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.radius16))
            .background(TileBrush)
            .padding(Dimens.space20),
    ) {
        IntimateAgeTrainingDaysProgressBar(
            daysPercent = daysPercent,
        )
    }
}

/**
 * Summary heading plus the body text. Expansion is not stored here. It follows the isExpanded flag
 * handed down from the item, so the caller must supply a new item to change it.
 */
@Composable
private fun KegelTrainingSummary(
    summary: String,
    isExpanded: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.space2),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.ia_cell_summary_title),
            style = SummaryLabelStyle,
        )
        IntimateAgeExpandableText(
            text = summary,
            expanded = isExpanded,
            modifier = Modifier.padding(top = Dimens.space4),
        )
    }
}

// region Styles
private val TitleAutosize = TextAutoSize.StepBased(minFontSize = Dimens.sp12, maxFontSize = Dimens.sp18)

/**
 * Step bounds for the tile counts. The upper bound equals TileValueStyle's base size.
 */
private val TileValueAutosize = TextAutoSize.StepBased(minFontSize = Dimens.sp20, maxFontSize = Dimens.sp32)

/**
 * Its fontSize matches TitleAutosize's maximum, so an untruncated title renders at the style's
 * size.
 */
private val TitleStyle = TextStyle(
    color = AppColors.whiteFEFEFE,
    fontSize = Dimens.sp18,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppTypography.roboto,
    letterSpacing = (-0.6).sp,
    lineHeight = Dimens.sp23,
)

// Line height 1.25em.
private val TileValueStyle = TextStyle(
    color = AppColors.whiteFEFEFE,
    fontSize = Dimens.sp32,
    fontWeight = FontWeight.Bold,
    fontFamily = AppTypography.SFProText,
    letterSpacing = (-1.28).sp,
    lineHeight = 1.25.em,
)

// Both tile labels share one font size, fitted between the bounds below.
private val TileLabelStyle = TextStyle(
    color = AppColors.whiteF6F8FC.copy(alpha = 0.5f),
    fontSize = Dimens.sp15,
    fontWeight = FontWeight.Medium,
    fontFamily = AppTypography.roboto,
    letterSpacing = (-0.45).sp,
    lineHeight = 1.45.em,
)

// Bounds in sp for the shared label font size.
private const val TileLabelMaxSp = 15
/**
 * Plain Ints rather than TextUnit, given in sp as rememberSharedFittingFontSize expects.
 */
private const val TileLabelMinSp = 10

/**
 * One vertical gradient shared by both stat tiles and the progress tile, so they look identical.
 */
private val TileBrush = Brush.verticalGradient(
    listOf(
        AppColors.dark20242D,
        AppColors.dark191D22,
    ),
)

/**
 * Small heading style used only above the summary text.
 */
private val SummaryLabelStyle = TextStyle(
    color = AppColors.whiteF6F8FC,
    fontSize = Dimens.sp11,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AppTypography.roboto,
    lineHeight = Dimens.sp16,
)
// endregion

// region Previews
@Preview(name = "Positive delta 0.3")
@Composable
private fun IntimateAgeKegelTrainingItemPositivePreview() {
    // Full progress with non-zero counts. isExpanded is left at the model's default.
    val item = IntimateAgeMainUnlockedItem.KegelTraining(
        trainingDays = 21,
        trainingSessions = 63,
        daysPercent = 100,
        badge = IntimateAgeUnlockedBadge.Delta(years = -0.3f),
        summary = PREVIEW_SUMMARY,
    )
    IntimateAgeKegelTrainingItem(
        item = item,
        onClick = {},
        modifier = Modifier.padding(Dimens.space16),
    )
}

@Preview(name = "Negative delta 1.3")
@Composable
private fun IntimateAgeKegelTrainingItemNegativePreview() {
    // Partial progress with a positive years value on the badge.
    val item = IntimateAgeMainUnlockedItem.KegelTraining(
        trainingDays = 8,
        trainingSessions = 17,
        daysPercent = 51,
        badge = IntimateAgeUnlockedBadge.Delta(years = 1.3f),
        summary = PREVIEW_SUMMARY,
    )
    IntimateAgeKegelTrainingItem(
        item = item,
        onClick = {},
        modifier = Modifier.padding(Dimens.space16),
    )
}

@Preview(name = "Zero / NoChange badge")
@Composable
private fun IntimateAgeKegelTrainingItemZeroPreview() {
    // All counts zero, the NoChange badge, and isExpanded set to true, so the summary renders in
    // its expanded form.
    val item = IntimateAgeMainUnlockedItem.KegelTraining(
        trainingDays = 0,
        trainingSessions = 0,
        daysPercent = 0,
        badge = IntimateAgeUnlockedBadge.NoChange,
        summary = PREVIEW_SUMMARY,
        isExpanded = true,
    )
    IntimateAgeKegelTrainingItem(
        item = item,
        onClick = {},
        modifier = Modifier.padding(Dimens.space16),
    )
}
// endregion
