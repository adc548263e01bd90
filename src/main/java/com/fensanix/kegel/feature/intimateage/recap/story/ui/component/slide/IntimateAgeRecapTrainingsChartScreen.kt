/*
 * Draws a full-screen recap story slide that compares the user's training days last week with this
 * week and then shows totals for both weeks together. IntimateAgeRecapTrainingsChartScreen reads
 * every value from one TrainingsChart slide and passes pieces of it down to private composables:
 * ComparisonCard (with ComparisonText and two WeekRow/WeekBar pairs) and TwoWeeksActivityCard
 * (with two ActivityStatBox cells). Both cards share the GlassCard frame. The Tone extensions turn
 * a comparison or bar tone into one of two file-level gradient brushes, and a null bar tone means
 * no brush at all. Nothing is computed here beyond formatting: percentages, fill fractions and
 * tones must already be set on the slide.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTextStyles
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStorySlide

import java.util.Locale

/**
 * Root composable for the slide. Box stacks its children in declaration order, so the black fill
 * sits at the bottom, the background image sits above it, and the content column is drawn on top.
 */
@Composable
fun IntimateAgeRecapTrainingsChartScreen(slide: IntimateAgeRecapStorySlide.TrainingsChart) =
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.black010101),
    ) {
        // Declared before the Column, so the image is drawn behind all text and cards.
        IntimateAgeRecapBackgroundLayer(R.drawable.img_intimate_age_recap_story_training)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Fixed top gap under the system bars; the header does not move when the free space
            // changes.
            Spacer(modifier = Modifier.height(Dimens.space64))

            Header()

            // This spacer and the one after the cards have equal weight 1f, so they split the
            // leftover height evenly and centre the card block vertically between the header and
            // the bottom inset.
            Spacer(modifier = Modifier.weight(1f))

            // Holds both cards with a 16dp gap and 32dp side margins; each card fills this width
            // through GlassCard's fillMaxWidth.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.space32),
                verticalArrangement = Arrangement.spacedBy(Dimens.space16),
                horizontalAlignment = Alignment.Start,
            ) {
                ComparisonCard(
                    comparison = slide.comparison,
                    lastWeekDays = slide.lastWeekDays,
                    lastWeekBar = slide.lastWeekBar,
                    thisWeekDays = slide.thisWeekDays,
                    thisWeekBar = slide.thisWeekBar,
                )
                TwoWeeksActivityCard(
                    totalCompletedDays = slide.totalCompletedDays,
                    totalSessions = slide.totalSessions,
                )
            }

            // Counterpart of the weighted spacer above the cards; if it is removed, the cards are
            // pushed to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
        }
    }

/**
 * Two centred lines: the greeting, then a dimmer subtitle at 60% alpha.
 */
@Composable
private fun Header() =
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.welcome_back),
            style = AppTextStyles.RobotoMedium14,
            color = AppColors.whiteFEFEFE,
            textAlign = TextAlign.Center,
        )
        // Styled inline instead of with an AppTextStyles preset so the letter spacing and line
        // height can be set here.
        Text(
            text = stringResource(id = R.string.lets_compare_how_you_trained),
            fontFamily = AppTypography.roboto,
            fontSize = Dimens.sp14,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.1).sp,
            lineHeight = Dimens.sp22,
            color = AppColors.whiteF6F8FC.copy(alpha = 0.6f),
            textAlign = TextAlign.Center,
        )
    }

/**
 * First card. Its title and the comparison sentence sit above a faint divider, and the two week
 * rows sit below it. Last week always comes before this week, whatever the comparison result.
 */
@Composable
private fun ComparisonCard(
    comparison: IntimateAgeRecapStorySlide.TrainingsChart.Comparison,
    lastWeekDays: Int,
    lastWeekBar: IntimateAgeRecapStorySlide.TrainingsChart.WeekBarSpec,
    thisWeekDays: Int,
    thisWeekBar: IntimateAgeRecapStorySlide.TrainingsChart.WeekBarSpec,
) =
    GlassCard {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimens.space16),
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.space6),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.completed_training_days),
                    style = AppTextStyles.RobotoSemiBold18,
                    color = AppColors.whiteFEFEFE,
                )
                ComparisonText(comparison)
            }

            HorizontalDivider(
                color = AppColors.whiteFEFEFE.copy(alpha = 0.1f),
            )

            // Each WeekRow gets its own days count and bar spec, so the bar lengths come only from
            // the fillFraction values the slide carries and not from the day numbers.
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.space12),
                horizontalAlignment = Alignment.Start,
            ) {
                WeekRow(
                    days = lastWeekDays,
                    label = stringResource(R.string.last_week),
                    spec = lastWeekBar,
                )
                WeekRow(
                    days = thisWeekDays,
                    label = stringResource(R.string.this_week),
                    spec = thisWeekBar,
                )
            }
        }
    }

/**
 * Builds the comparison sentence and hands it to GradientHighlightText together with the accent
 * word, the percent and the styles.
 */
@Composable
private fun ComparisonText(comparison: IntimateAgeRecapStorySlide.TrainingsChart.Comparison) {
    // Same resolves its title with no format argument. Better and Worse pass the percent as a
    // String format argument to their title resource, so those strings need a matching
    // placeholder. For example, percent = 7 becomes the argument "7".
    val leadText = when (comparison) {
        is IntimateAgeRecapStorySlide.TrainingsChart.Comparison.Same -> stringResource(comparison.titleRes)
        is IntimateAgeRecapStorySlide.TrainingsChart.Comparison.Better -> stringResource(
            comparison.titleRes,
            comparison.percent.toString(),
        )

        is IntimateAgeRecapStorySlide.TrainingsChart.Comparison.Worse -> stringResource(
            comparison.titleRes,
            comparison.percent.toString(),
        )
    }
    // The percent is passed for every comparison kind, including Same, which gets it
    // from its own declaration. The accent word takes the gradient of the comparison's tone.
    GradientHighlightText(
        text = leadText,
        wordNeedle = stringResource(comparison.accentTextRes),
        percent = comparison.percent,
        baseStyle = AppTextStyles.RobotoMedium14.copy(color = AppColors.whiteF6F8FC.copy(alpha = 0.6f)),
        accentBrush = comparison.accentTone.brush(),
        accentSpanStyle = SpanStyle(fontSize = Dimens.sp17, fontWeight = FontWeight.Bold),
    )
}

/**
 * Stacks a large day count over the labelled bar for one week.
 */
@Composable
private fun WeekRow(
    days: Int,
    label: String,
    spec: IntimateAgeRecapStorySlide.TrainingsChart.WeekBarSpec,
) =
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.space4),
        horizontalAlignment = Alignment.Start,
    ) {
        // Bottom alignment puts both texts on the same bottom edge. The extra 7dp bottom padding
        // on the smaller "days" label then raises it so it lines up visually with the larger
        // number.
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = days.toString(),
                style = AppTextStyles.RobotoMedium30,
                color = AppColors.whiteFEFEFE,
            )
            Text(
                text = stringResource(R.string.days),
                modifier = Modifier.padding(start = Dimens.space5, bottom = Dimens.space7),
                fontFamily = AppTypography.roboto,
                fontSize = Dimens.sp16,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.3).sp,
                color = AppColors.whiteFEFEFE,
            )
        }
        WeekBar(label = label, spec = spec)
    }

/**
 * Draws a rounded track at full width with an optional gradient fill from the start edge and an
 * uppercase label on top.
 */
@Composable
private fun WeekBar(
    label: String,
    spec: IntimateAgeRecapStorySlide.TrainingsChart.WeekBarSpec,
) {
    // The uppercase conversion uses the device's default locale and is cached per label, so it
    // runs again only when the label string changes.
    val titleText = remember(label) { label.uppercase(Locale.getDefault()) }

    // The track is 10% white and clipped to radius4, so the fill drawn inside it cannot spill past
    // the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(WeekBarHeight)
            .clip(RoundedCornerShape(Dimens.radius4))
            .background(AppColors.whiteFEFEFE.copy(alpha = 0.1f)),
        contentAlignment = Alignment.CenterStart,
    ) {
        // A fill is drawn only when the spec has a tone; with tone = null only the empty track
        // shows, as for the last-week bars in the Better and Worse previews. The fill width is
        // fillFraction of the track, so 0.5f gives half the width, anchored at the start by
        // CenterStart.
        spec.tone.brushOrNull()?.let { brush ->
            Box(
                modifier = Modifier
                    .fillMaxWidth(spec.fillFraction)
                    .height(WeekBarHeight)
                    .background(
                        brush = brush,
                        shape = RoundedCornerShape(Dimens.radius4),
                    ),
            )
        }

        // Declared after the fill, so the label is drawn over it; it uses 8dp side padding and is
        // centred vertically by the Box alignment.
        Text(
            text = titleText,
            modifier = Modifier.padding(horizontal = Dimens.space8),
            fontFamily = AppTypography.roboto,
            fontSize = Dimens.sp10,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.1).sp,
            lineHeight = Dimens.sp12,
            color = AppColors.whiteFEFEFE,
        )
    }
}

/**
 * Second card: a title over two stat cells showing the combined totals for the two weeks.
 */
@Composable
private fun TwoWeeksActivityCard(
    totalCompletedDays: Int,
    totalSessions: Int,
) =
    GlassCard {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimens.space20),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.your_activity_over_two_weeks),
                style = AppTextStyles.RobotoSemiBold18,
                color = AppColors.whiteFEFEFE,
            )

            // Both cells take weight 1f, so they share the row width equally with an 8dp gap,
            // whatever their text lengths.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.space8),
                verticalAlignment = Alignment.Top,
            ) {
                ActivityStatBox(
                    modifier = Modifier.weight(1f),
                    value = totalCompletedDays.toString(),
                    label = stringResource(R.string.completed_training_days),
                )
                ActivityStatBox(
                    modifier = Modifier.weight(1f),
                    value = totalSessions.toString(),
                    label = stringResource(R.string.training_sessions),
                )
            }
        }
    }

/**
 * One stat cell: a large value over a two-line label on a 16dp-rounded translucent tile. The
 * caller's modifier comes first, so the weight set by the parent is kept.
 */
@Composable
private fun ActivityStatBox(
    modifier: Modifier,
    value: String,
    label: String,
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.radius16))
            .background(color = AppColors.white10)
            .padding(horizontal = Dimens.space16, vertical = Dimens.space8),
        verticalArrangement = Arrangement.spacedBy(Dimens.space4),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = value,
            style = AppTextStyles.RobotoMedium30,
            color = AppColors.whiteFEFEFE,
        )

        // minLines and maxLines are both 2, so every label takes exactly two lines and both cells
        // keep the same height. Step-based auto-size shrinks the font between sp14 and sp10 so
        // longer labels fit into those two lines.
        Text(
            text = label,
            style = AppTextStyles.RobotoMedium14,
            color = AppColors.whiteF6F8FC.copy(alpha = 0.8f),
            maxLines = 2,
            minLines = 2,
            autoSize = ActivityStatBoxTextAutoSize,
        )
    }
}

/**
 * Shared frame for both cards: a 1dp faint border with a 20dp radius, clipped to the same shape, a
 * vertical glass gradient, and 24dp inner padding around the content.
 */
@Composable
private fun GlassCard(content: @Composable () -> Unit) =
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = Dimens.size1,
                color = AppColors.whiteFEFEFE.copy(alpha = 0.1f),
                shape = RoundedCornerShape(Dimens.radius20),
            )
            .clip(RoundedCornerShape(Dimens.radius20))
            .background(GlassCardBrush)
            .padding(Dimens.space24),
    ) {
        content()
    }

/**
 * Maps each tone to its gradient; the when has no else branch, so a new Tone value will not
 * compile until it gets a brush here.
 */
private fun IntimateAgeRecapStorySlide.TrainingsChart.Tone.brush(): Brush =
    when (this) {
        IntimateAgeRecapStorySlide.TrainingsChart.Tone.Positive -> PositiveGradient
        IntimateAgeRecapStorySlide.TrainingsChart.Tone.Negative -> NegativeGradient
    }

/**
 * The null-tolerant form used by WeekBar: a null tone yields null, which skips drawing the fill.
 */
private fun IntimateAgeRecapStorySlide.TrainingsChart.Tone?.brushOrNull(): Brush? = this?.brush()

/**
 * Preview of the Better case: 7% more, with an untoned last-week bar and a full positive this-week
 * bar. The first four constructor arguments are passed by position.
 */
@Composable
@Preview
private fun IntimateAgeRecapTrainingsChartScreenBetterPreview() {
    IntimateAgeRecapTrainingsChartScreen(
        slide = IntimateAgeRecapStorySlide.TrainingsChart(
            0,
            3,
            1,
            3,
            comparison = IntimateAgeRecapStorySlide.TrainingsChart.Comparison.Better(
                titleRes = R.string.ia_training_more_title,
                accentTextRes = R.string.more_text,
                accentTone = IntimateAgeRecapStorySlide.TrainingsChart.Tone.Positive,
                percent = 7,
            ),
            lastWeekBar = IntimateAgeRecapStorySlide.TrainingsChart.WeekBarSpec(
                fillFraction = 1f,
                tone = null,
            ),
            thisWeekBar = IntimateAgeRecapStorySlide.TrainingsChart.WeekBarSpec(
                fillFraction = 1f,
                tone = IntimateAgeRecapStorySlide.TrainingsChart.Tone.Positive,
            ),
        ),
    )
}

/**
 * Preview of the Worse case: 50% less, with this week's negative bar filled to half the track.
 */
@Composable
@Preview
private fun IntimateAgeRecapTrainingsChartScreenWorsePreview() {
    IntimateAgeRecapTrainingsChartScreen(
        slide = IntimateAgeRecapStorySlide.TrainingsChart(
            2,
            1,
            2,
            2,
            comparison = IntimateAgeRecapStorySlide.TrainingsChart.Comparison.Worse(
                titleRes = R.string.ia_training_less_title,
                accentTextRes = R.string.less,
                accentTone = IntimateAgeRecapStorySlide.TrainingsChart.Tone.Negative,
                percent = 50,
            ),
            lastWeekBar = IntimateAgeRecapStorySlide.TrainingsChart.WeekBarSpec(
                fillFraction = 1f,
                tone = null,
            ),
            thisWeekBar = IntimateAgeRecapStorySlide.TrainingsChart.WeekBarSpec(
                fillFraction = 0.5f,
                tone = IntimateAgeRecapStorySlide.TrainingsChart.Tone.Negative,
            ),
        ),
    )
}

/**
 * Preview of the Same case. Same takes no percent argument, and both bars are full and positive.
 */
@Composable
@Preview
private fun IntimateAgeRecapTrainingsChartScreenSamePreview() {
    IntimateAgeRecapTrainingsChartScreen(
        slide = IntimateAgeRecapStorySlide.TrainingsChart(
            3,
            3,
            3,
            3,
            comparison = IntimateAgeRecapStorySlide.TrainingsChart.Comparison.Same(
                titleRes = R.string.ia_training_same_title,
                accentTextRes = R.string.the_same_way,
                accentTone = IntimateAgeRecapStorySlide.TrainingsChart.Tone.Positive,
            ),
            lastWeekBar = IntimateAgeRecapStorySlide.TrainingsChart.WeekBarSpec(
                fillFraction = 1f,
                tone = IntimateAgeRecapStorySlide.TrainingsChart.Tone.Positive,
            ),
            thisWeekBar = IntimateAgeRecapStorySlide.TrainingsChart.WeekBarSpec(
                fillFraction = 1f,
                tone = IntimateAgeRecapStorySlide.TrainingsChart.Tone.Positive,
            ),
        ),
    )
}

/**
 * Used for both the track and the fill, so the fill always matches the track height.
 */
private val WeekBarHeight = 23.dp
/**
 * Linear gradients with default start and end points, so each runs diagonally across the area it
 * paints. Positive goes from green to blue and negative from yellow to orange.
 */
private val PositiveGradient: Brush = Brush.linearGradient(listOf(AppColors.green00FFA7, AppColors.blue00D5FF))
private val NegativeGradient: Brush = Brush.linearGradient(listOf(AppColors.yellowFFEA00, AppColors.orangeFF8400))
/**
 * Three stops from top to bottom: 20% grey, fully transparent in the middle, then 40% grey, so the
 * card is darker at the bottom than at the top.
 */
private val GlassCardBrush: Brush = Brush.verticalGradient(
    colors = listOf(
        AppColors.grey666666.copy(alpha = 0.2f),
        AppColors.grey666666.copy(alpha = 0f),
        AppColors.grey666666.copy(alpha = 0.4f),
    ),
)
/**
 * Shared by both stat labels, so they shrink in the same steps between the two size bounds.
 */
private val ActivityStatBoxTextAutoSize = TextAutoSize.StepBased(minFontSize = Dimens.sp10, maxFontSize = Dimens.sp14)
