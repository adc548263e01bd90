/*
 * Renders the recap story slide that splits a total contraction count into one to four labelled
 * segments. The entry composable draws a background image, then centres a header with a total pill
 * above the segment grid. SegmentsLayout picks one of four layouts from the slide's variant. Each
 * layout measures its slot width with BoxWithConstraints and asks rememberSegmentFontSize for one
 * font size that every count in the slide fits at. It passes that size to every SegmentCard, so
 * all counts on a slide share a size.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTheme
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStorySlide

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Entry point for the slide. The Box stacks its children in order, so the background layer is
 * drawn first and the centred column is drawn over it.
 */
@Composable
internal fun IntimateAgeRecapContractionsByTypeScreen(slide: IntimateAgeRecapStorySlide.ContractionsByType) {
    Box(modifier = Modifier.fillMaxSize()) {
        IntimateAgeRecapBackgroundLayer(R.drawable.img_intimate_age_recap_story_contractions)
        // Status and navigation bar insets are applied before the horizontal padding, so the
        // content column stays clear of system bars, and the segment layouts below measure the
        // width left after all of it.
        Column(
            modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding().padding(horizontal = Dimens.space20),
            horizontalAlignment = CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The header shows the title and the slide's overall total, which is passed in
            // separately from the per-segment counts.
            HeaderLayout(total = slide.total)
            Spacer(Modifier.height(Dimens.space56))
            SegmentsLayout(slide = slide)
        }
    }
}

@Composable
private fun HeaderLayout(total: Int) {
    Column(
        horizontalAlignment = CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimens.space20),
    ) {
        Text(
            text = stringResource(R.string.ia_recap_contractions_final_title),
            color = AppColors.whiteFEFEFE,
            fontSize = Dimens.sp24,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.roboto,
            letterSpacing = (-0.24).sp,
            textAlign = TextAlign.Center,
            lineHeight = Dimens.sp32,
        )
        TotalLayout(total)
    }
}

/**
 * Pill that shows the total. The 100.dp corner radius is larger than the padded text height, so
 * the ends draw as full semicircles over a 10% alpha tint.
 */
@Composable
private fun TotalLayout(total: Int) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(100.dp))
            .background(color = AppColors.whiteF6F8FC.copy(alpha = 0.1f))
            .padding(horizontal = Dimens.space12, vertical = Dimens.space6),
        contentAlignment = Alignment.Center,
    ) {
        // Built as the number, a space, then the localized string, so the number always comes
        // before the word whatever the locale.
        Text(
            text = "$total ${stringResource(R.string.times)}",
            color = AppColors.whiteFEFEFE,
            fontSize = Dimens.sp16,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTypography.roboto,
            letterSpacing = (-0.3).sp,
        )
    }
}

@Composable
private fun SegmentsLayout(slide: IntimateAgeRecapStorySlide.ContractionsByType) {
    // Each variant carries a fixed number of segments, from one to four, and is laid out by its
    // own composable.
    when (slide) {
        is IntimateAgeRecapStorySlide.ContractionsByType.One -> OneLayout(slide)
        is IntimateAgeRecapStorySlide.ContractionsByType.Two -> TwoLayout(slide)
        is IntimateAgeRecapStorySlide.ContractionsByType.Three -> ThreeLayout(slide)
        is IntimateAgeRecapStorySlide.ContractionsByType.Four -> FourLayout(slide)
    }
}

@Composable
private fun OneLayout(one: IntimateAgeRecapStorySlide.ContractionsByType.One) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // With a single segment the slot is the whole available width, so maxWidth is passed
        // directly.
        val segmentFontSize = rememberSegmentFontSize(persistentListOf(one.segment.count), maxWidth)
        SegmentCard(segment = one.segment, countFontSize = segmentFontSize, modifier = Modifier.fillMaxWidth())
    }
}

@Composable
private fun TwoLayout(two: IntimateAgeRecapStorySlide.ContractionsByType.Two) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Two cards share the row minus one gap. If the gap were 32.dp, a 320.dp width would give
        // slots of (320 - 32) / 2 = 144.dp.
        val slotWidth = (maxWidth - SegmentHorizontalPadding) / 2
        val segmentFontSize =
            rememberSegmentFontSize(persistentListOf(two.left.count, two.right.count), slotWidth)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SegmentHorizontalPadding),
            verticalAlignment = Alignment.Bottom,
        ) {
            // weight(1f) on both cards splits the row width minus the spacedBy gap equally, so
            // each card gets exactly slotWidth, the width the font size was checked against.
            SegmentCard(segment = two.left, countFontSize = segmentFontSize, modifier = Modifier.weight(1f))
            SegmentCard(segment = two.right, countFontSize = segmentFontSize, modifier = Modifier.weight(1f))
        }
    }
}

@Composable
private fun ThreeLayout(three: IntimateAgeRecapStorySlide.ContractionsByType.Three) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // All three counts, including the bottom one, are sized against the half-width slot, so
        // the lone bottom card uses the same font size as the top row.
        val slotWidth = (maxWidth - SegmentHorizontalPadding) / 2
        val segmentFontSize =
            rememberSegmentFontSize(
                persistentListOf(three.topLeft.count, three.topRight.count, three.bottom.count),
                slotWidth,
            )
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(SegmentVerticalPadding),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(SegmentHorizontalPadding),
                verticalAlignment = Alignment.Bottom,
            ) {
                SegmentCard(segment = three.topLeft, countFontSize = segmentFontSize, modifier = Modifier.weight(1f))
                SegmentCard(segment = three.topRight, countFontSize = segmentFontSize, modifier = Modifier.weight(1f))
            }
            // The bottom card is given slotWidth explicitly rather than a weight, so it matches
            // the width of the top cards and is centred by the column.
            SegmentCard(segment = three.bottom, countFontSize = segmentFontSize, modifier = Modifier.width(slotWidth))
        }
    }
}

@Composable
private fun FourLayout(four: IntimateAgeRecapStorySlide.ContractionsByType.Four) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Uses the same half-width slot as the three-segment layout. All four counts are measured
        // together, so the widest count sets the size for the whole grid.
        val slotWidth = (maxWidth - SegmentHorizontalPadding) / 2
        val segmentFontSize =
            rememberSegmentFontSize(
                persistentListOf(four.topLeft.count, four.topRight.count, four.bottomLeft.count, four.bottomRight.count),
                slotWidth,
            )
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(SegmentVerticalPadding),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(SegmentHorizontalPadding),
                verticalAlignment = Alignment.Bottom,
            ) {
                SegmentCard(segment = four.topLeft, countFontSize = segmentFontSize, modifier = Modifier.weight(1f))
                SegmentCard(segment = four.topRight, countFontSize = segmentFontSize, modifier = Modifier.weight(1f))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(SegmentHorizontalPadding),
                verticalAlignment = Alignment.Bottom,
            ) {
                SegmentCard(segment = four.bottomLeft, countFontSize = segmentFontSize, modifier = Modifier.weight(1f))
                SegmentCard(segment = four.bottomRight, countFontSize = segmentFontSize, modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * One count over its label. The count uses the shared font size and the gradient brush, while the
 * label has a fixed size.
 */
@Composable
private fun SegmentCard(
    segment: IntimateAgeRecapStorySlide.ContractionsByType.Segment,
    countFontSize: TextUnit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimens.space2),
    ) {
        // Wrapping is disabled so a count never breaks across lines. If even the minimum size is
        // too wide, the text is cut by Text's default overflow instead of wrapping.
        Text(
            text = segment.count.toString(),
            fontSize = countFontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.roboto,
            letterSpacing = CountLetterSpacing,
            textAlign = TextAlign.Center,
            softWrap = false,
            maxLines = 1,
            style = TextStyle(brush = CountBrush),
        )
        Text(
            text = stringResource(segment.labelRes),
            color = AppColors.whiteFEFEFE,
            fontSize = Dimens.sp20,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTypography.roboto,
            letterSpacing = (-0.1).sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Chooses one count font size shared by all segments of the slide: steps down from [CountMaxFontSize]
 * to [CountMinFontSize] and returns the first size at which every count fits the slot width,
 * falling back to [CountMinFontSize] when none does.
 */
@Composable
private fun rememberSegmentFontSize(list: ImmutableList<Int>, slotWidth: Dp): TextUnit {
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // Converted to pixels because TextMeasurer reports widths in pixels. It is recomputed when
    // either the density or the slot width changes.
    val slotWidthPx = remember(density, slotWidth) { with(density) { slotWidth.toPx() } }
    // Mirrors the count Text's weight, family and letter spacing, so measured widths match what
    // SegmentCard draws. The size is filled in per attempt by fits.
    val style = remember {
        TextStyle(
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.roboto,
            letterSpacing = CountLetterSpacing,
        )
    }
    // The list is keyed by content, since persistent lists compare as lists. A new
    // persistentListOf with the same counts on recomposition reuses the cached size rather than
    // measuring again.
    return remember(list, measurer, slotWidthPx) {
        var size = CountMaxFontSize.value
        var result = CountMinFontSize
        // Sizes are tried from largest to smallest. If the bounds were 90 and 20, the loop would
        // try 90, 88, 86 and so on down to 20, and stop at the first size that fits.
        while (size >= CountMinFontSize.value) {
            if (fits(style, list, measurer, slotWidthPx, size)) {
                result = size.sp
                break
            }
            // If the distance from the maximum to the minimum were not a multiple of the step, the
            // minimum itself would never be tested. The result would still fall back to
            // CountMinFontSize.
            size -= CountFontAutoSizeStepSp
        }
        result
    }
}

/**
 * Returns true only if every count, written as a decimal string at this size, is no wider than the
 * slot. all stops at the first count that fails, and an empty list counts as fitting.
 */
private fun fits(style: TextStyle, list: ImmutableList<Int>, measurer: TextMeasurer, slotWidthPx: Float, size: Float): Boolean {
    // Only the font size changes between attempts. The weight, family and negative letter spacing
    // come from the shared style.
    val current = style.copy(fontSize = size.sp)
    return list.all { measurer.measure(it.toString(), current).size.width <= slotWidthPx }
}

/**
 * Builds a Segment from a count and a label string resource, for the previews below.
 */
internal fun previewSegment(
    count: Int,
    labelRes: Int,
) = IntimateAgeRecapStorySlide.ContractionsByType.Segment(
    count = count,
    labelRes = labelRes,
)

/**
 * 1080 px at 440 dpi is about 393 dp wide (1080 / 2.75), which sets the slot widths the previews
 * size their counts against.
 */
@Preview(device = "spec:width=1080px,height=1920px,dpi=440", showBackground = true)
@Composable
private fun IntimateAgeRecapContractionsByTypeScreenOnePreview() {
    AppTheme {
        IntimateAgeRecapContractionsByTypeScreen(
            slide = IntimateAgeRecapStorySlide.ContractionsByType.One(
                total = 40,
                segment = previewSegment(40, R.string.ia_recap_contractions_slow_segment_title),
            ),
        )
    }
}

@Preview(device = "spec:width=1080px,height=1920px,dpi=440", showBackground = true)
@Composable
private fun IntimateAgeRecapContractionsByTypeScreenTwoPreview() {
    AppTheme {
        IntimateAgeRecapContractionsByTypeScreen(
            slide = IntimateAgeRecapStorySlide.ContractionsByType.Two(
                total = 40,
                left = previewSegment(23, R.string.ia_recap_contractions_fast_segment_title),
                right = previewSegment(17, R.string.ia_recap_contractions_slow_segment_title),
            ),
        )
    }
}

@Preview(device = "spec:width=1080px,height=1920px,dpi=440", showBackground = true)
@Composable
private fun IntimateAgeRecapContractionsByTypeScreenThreePreview() {
    AppTheme {
        IntimateAgeRecapContractionsByTypeScreen(
            slide = IntimateAgeRecapStorySlide.ContractionsByType.Three(
                total = 40,
                topLeft = previewSegment(14, R.string.ia_recap_contractions_fast_segment_title),
                topRight = previewSegment(17, R.string.ia_recap_contractions_slow_segment_title),
                bottom = previewSegment(9, R.string.ia_recap_contractions_quick_segment_title),
            ),
        )
    }
}

@Preview(device = "spec:width=1080px,height=1920px,dpi=440", showBackground = true)
@Composable
private fun IntimateAgeRecapContractionsByTypeScreenFourPreview() {
    AppTheme {
        IntimateAgeRecapContractionsByTypeScreen(
            slide = IntimateAgeRecapStorySlide.ContractionsByType.Four(
                total = 40,
                topLeft = previewSegment(14, R.string.ia_recap_contractions_fast_segment_title),
                topRight = previewSegment(17, R.string.ia_recap_contractions_slow_segment_title),
                bottomLeft = previewSegment(4, R.string.ia_recap_contractions_quick_segment_title),
                bottomRight = previewSegment(5, R.string.ia_recap_contractions_skipped_segment_title),
            ),
        )
    }
}

/**
 * Puts a five-digit count in a half-width slot to show the font stepping down. Both counts take
 * the size that 10837 needs.
 */
@Preview(device = "spec:width=1080px,height=1920px,dpi=440", showBackground = true)
@Composable
private fun IntimateAgeRecapContractionsByTypeScreenLargeNumbersPreview() {
    AppTheme {
        IntimateAgeRecapContractionsByTypeScreen(
            slide = IntimateAgeRecapStorySlide.ContractionsByType.Two(
                total = 10965,
                left = previewSegment(10837, R.string.ia_recap_contractions_slow_segment_title),
                right = previewSegment(128, R.string.ia_recap_contractions_fast_segment_title),
            ),
        )
    }
}

/**
 * Subtracted from the raw sp value of the font size on each attempt, so the sizes tried go down 2
 * sp at a time.
 */
private val CountFontAutoSizeStepSp = 2f
/**
 * Used both as the gap between the cards in a row and in the slot width calculation. Keeping one
 * constant keeps the font measurement in step with the real card width.
 */
private val SegmentHorizontalPadding = Dimens.space32
private val SegmentVerticalPadding = Dimens.space40
private val CountMaxFontSize = Dimens.sp90
private val CountMinFontSize = Dimens.sp20
/**
 * Shared by the rendered count and the measuring style. If only one of them changed, fits would
 * approve sizes that overflow, or shrink sizes that would have fit.
 */
private val CountLetterSpacing = (-3).sp
/**
 * With the default start and end offsets, the gradient runs diagonally from the top-left of each
 * count's bounds.
 */
private val CountBrush =
    Brush.linearGradient(
        colors = listOf(
            AppColors.blue00D5FF,
            AppColors.green00FFA7,
        ),
    )
