/*
 * Renders the unlocked-mode survey results panel as a heading row followed by one clickable card
 * per entry in data.items, in list order. Each card reads a single item: the badge supplies one
 * colour through contentColor(), and MetricsBox passes that colour to two ScoreRow calls, each of
 * which draws its own ScoreProgressBar. A click only reports the card's list index upward;
 * expansion is read from item.isExpanded, so any visible change after a click must come back
 * through new data. Shapes, the gradient and most text styles are file-level values shared by
 * every card.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedSurveyResultsItem
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeUnlockedBadge
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view.IntimateAgeExpandableText
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view.IntimateAgeUnlockedDeltaComponent
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view.contentColor
import kotlinx.collections.immutable.persistentListOf

// Maximum survey score.
private const val MAX_SCORE = 100
// Alpha of the marker's white border.
private const val MarkerBorderAlpha = 0.95f
// Alpha of the track and of the previous-score bar.
private const val NowTrackAlpha = 0.2f
// Alpha of the previous-score label and value.
private const val PreviousTrackLabelAlpha = 0.5f

// Visual proportions of the custom score track.
private val MarkerSize = Dimens.size13
/**
 * The bar slot is MarkerSize tall, while the track and fill are TrackHeight tall and centred
 * vertically inside that slot.
 */
private val TrackHeight = Dimens.space6

// Visual shape and color tokens for panel composition.
// Pre-built brush and shape constants avoid per-recomposition allocation.
private val panelShape = RoundedCornerShape(Dimens.radius20)
/**
 * Used both to clip each card and to draw its gradient background, so the ripple and the fill
 * share the same rounded outline.
 */
private val cardShape = RoundedCornerShape(Dimens.radius16)
/**
 * Rounds the inner box that holds the "now" and "last" rows.
 */
private val metricsShape = RoundedCornerShape(Dimens.radius8)
/**
 * Runs top to bottom across each card's full height.
 */
private val CardGradient = Brush.verticalGradient(
    listOf(AppColors.dark20242D, AppColors.dark191D22),
)

// Pre-built text styles hoisted to file level.
private val CardTitleStyle = TextStyle(
    fontFamily = AppTypography.roboto,
    fontWeight = FontWeight.Medium,
    fontSize = Dimens.sp16,
    letterSpacing = (-0.2).sp,
    lineHeight = Dimens.sp16,
)

/**
 * Style for the uppercased NOW and LAST labels in ScoreRow.
 */
private val ScoreLabelStyle = TextStyle(
    fontFamily = AppTypography.roboto,
    fontWeight = FontWeight.Bold,
    fontSize = Dimens.sp10,
    letterSpacing = (-0.1).sp,
    lineHeight = Dimens.sp12,
)

/**
 * Style for the numeric score; it sets no lineHeight, so baseline alignment rather than line
 * height lines it up with the suffix.
 */
private val ScoreValueStyle = TextStyle(
    fontFamily = AppTypography.roboto,
    fontWeight = FontWeight.SemiBold,
    fontSize = Dimens.sp18,
    letterSpacing = (-0.6).sp,
)

/**
 * Smaller style for the " / 100" suffix, paired by baseline with ScoreValueStyle.
 */
private val ScoreSuffixStyle = TextStyle(
    fontFamily = AppTypography.roboto,
    fontWeight = FontWeight.SemiBold,
    fontSize = Dimens.sp12,
    lineHeight = Dimens.sp12,
)

/**
 * Style for the summary section label above the expandable text.
 */
private val SectionLabelStyle = TextStyle(
    fontFamily = AppTypography.roboto,
    fontWeight = FontWeight.SemiBold,
    fontSize = Dimens.sp11,
    letterSpacing = 0.sp,
    lineHeight = Dimens.sp16,
)

/**
 * Survey results panel for unlocked mode.
 * It combines panel heading and result cards.
 */
@Composable
@Suppress("ModifierMissing", "ModifierComposable")
fun IntimateAgeUnlockedSurveyResultsComponent(
    data: IntimateAgeMainUnlockedItem.SurveyResults,
    onSurveyResultItemClick: (itemIndex: Int) -> Unit,
) {
    // Panel is the visual container for the full "Survey Results" section.
    Column(
        modifier = Modifier
            .padding(start = Dimens.space16, end = Dimens.space16, bottom = Dimens.space16)
            .fillMaxWidth()
            .clip(panelShape)
            .background(AppColors.darkFour, panelShape)
            .border(Dimens.size1, AppColors.white10, panelShape)
            .padding(Dimens.space20),
        verticalArrangement = Arrangement.spacedBy(Dimens.space20),
    ) {
        // Panel-level title is shown once above all metric cards.
        SurveyResultsHeader()

        // Each card represents one metric.
        data.items.forEachIndexed { index, item ->
            SurveyResultCard(
                itemIndex = index,
                item = item,
                onSurveyResultItemClick = onSurveyResultItemClick
            )
        }
    }
}

/**
 * Draws the icon and title row that sits once at the top of the panel, before any card.
 */
@Composable
private fun SurveyResultsHeader() {
    // Icon is fully decorative and duplicates semantic title text.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.space4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription keeps accessibility services from announcing the icon; the
        // text beside it carries the meaning.
        Image(
            painter = painterResource(R.drawable.ic_intimate_age_survey_results_board),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size24),
        )

        // Panel-level heading for all cards.
        Text(
            text = stringResource(R.string.ia_cell_title_survey_results),
            color = AppColors.whiteFEFEFE,
            style = TextStyle(
                fontFamily = AppTypography.roboto,
                fontWeight = FontWeight.SemiBold,
                fontSize = Dimens.sp18,
                letterSpacing = (-0.6).sp,
                lineHeight = Dimens.sp18,
            ),
        )
    }
}

/**
 * Builds one metric card. The colour taken from the badge becomes the "now" fill and marker colour
 * and, at reduced alpha, the track colour of both bars.
 */
@Composable
private fun SurveyResultCard(
    itemIndex: Int,
    item: IntimateAgeMainUnlockedSurveyResultsItem,
    onSurveyResultItemClick: (itemIndex: Int) -> Unit,
) {
    // Chart and marker color follows the delta badge.
    val contentColor = item.badge.contentColor()

    // clip comes before clickable so the ripple stays inside the rounded corners, and padding
    // comes after it so taps on the padded edge also count.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(CardGradient, cardShape)
            .clickable {
                // Passes the position in data.items rather than any identifier, so the caller must
                // resolve it against the same list order that was rendered.
                onSurveyResultItemClick(itemIndex)
            }
            .padding(Dimens.space16),
        verticalArrangement = Arrangement.spacedBy(Dimens.space16),
    ) {
        // Row keeps metric title and direction token on one line.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.space8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Metric title identifies the exact health category.
            Text(
                text = stringResource(item.titleRes),
                modifier = Modifier.weight(1f),
                color = AppColors.whiteFEFEFE,
                style = CardTitleStyle,
            )

            // Delta badge summarizes trend direction.
            IntimateAgeUnlockedDeltaComponent(item.badge)
        }

        // Visual block shows absolute values for "now" and "last"
        // to make trend easier to read.
        MetricsBox(
            now = item.now,
            last = item.last,
            nowColor = contentColor
        )

        // This top padding adds to the parent's 16 spacing, so the summary block sits further from
        // the metrics box than the other children sit from each other.
        Column(
            modifier = Modifier.padding(top = Dimens.space4),
            verticalArrangement = Arrangement.spacedBy(Dimens.space2),
        ) {
            // Summary explains what the score means in practice.
            Text(
                text = stringResource(R.string.ia_cell_summary_title),
                color = AppColors.whiteFEFEFE,
                style = SectionLabelStyle,
            )

            // Expandable summary text.
            IntimateAgeExpandableText(
                text = item.summary,
                expanded = item.isExpanded,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Stacks two score rows. The "now" row uses the full-strength colour plus a marker. The "last" row
 * uses the same 0.2-alpha colour for fill and track, so its filled part shows two overlapping
 * translucent layers and looks only slightly stronger than the empty track.
 */
@Composable
private fun MetricsBox(now: Int, last: Int, nowColor: Color) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(metricsShape)
            .background(AppColors.dark262F3A, metricsShape)
            .padding(Dimens.space16),
        verticalArrangement = Arrangement.spacedBy(Dimens.space12),
    ) {
        // Kotlin's uppercase() is locale-invariant, so the label is uppercased the same way
        // whatever the device language.
        ScoreRow(
            label = stringResource(R.string.now).uppercase(),
            score = now,
            labelColor = AppColors.whiteFEFEFE,
            valueColor = AppColors.whiteFEFEFE,
            fillColor = nowColor,
            trackColor = nowColor.copy(alpha = NowTrackAlpha),
            showMarker = true
        )
        // Both the label and the value are dimmed by PreviousTrackLabelAlpha, and no marker is
        // drawn.
        ScoreRow(
            label = stringResource(R.string.ia_survey_progress_last).uppercase(),
            score = last,
            labelColor = AppColors.greyF6F8FC.copy(alpha = PreviousTrackLabelAlpha),
            valueColor = AppColors.greyF6F8FC.copy(alpha = PreviousTrackLabelAlpha),
            fillColor = nowColor.copy(alpha = NowTrackAlpha),
            trackColor = nowColor.copy(alpha = NowTrackAlpha),
            showMarker = false,
        )
    }
}

/**
 * Lays out a label on the left and the score on the right using SpaceBetween, with the bar 6 below
 * them. The bar shows the score as a fraction of MAX_SCORE.
 */
@Composable
private fun ScoreRow(
    label: String,
    score: Int,
    labelColor: Color,
    valueColor: Color,
    fillColor: Color,
    trackColor: Color,
    showMarker: Boolean,
) {
    // Everything beneath this column is sized by its children; the full width comes from the inner
    // Row's and the bar's fillMaxWidth.
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.space6),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the label and the value use the caller's colours; the suffix always uses
            // grey100.
            Text(
                text = label,
                color = labelColor,
                style = ScoreLabelStyle,
            )
            // The score and the "/ 100" suffix share one baseline.
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Shows the raw integer without clamping. A score of 120 reads "120 / 100" while
                // the bar below is clamped to full.
                Text(
                    text = score.toString(),
                    modifier = Modifier.alignByBaseline(),
                    color = valueColor,
                    maxLines = 1,                // single line
                    style = ScoreValueStyle,
                )
                // This text is fixed and does not read MAX_SCORE, so changing the maximum means
                // changing both.
                Text(
                    text = " / 100",
                    modifier = Modifier.alignByBaseline(),
                    color = AppColors.grey100,
                    style = ScoreSuffixStyle,
                )
            }
        }
        // toFloat() avoids integer division. For example, 58 becomes 0.58 here, whereas 58 / 100
        // in Int arithmetic would be 0.
        ScoreProgressBar(score.toFloat() / MAX_SCORE, fillColor, trackColor, showMarker)
    }
}

/**
 * Draws three overlapping layers in one BoxWithConstraints: track, fill and optional marker. Later
 * children paint on top, and the constraints supply the maxWidth used to place the marker.
 */
@Composable
private fun ScoreProgressBar(
    progress: Float,
    fillColor: Color,
    trackColor: Color,
    showMarker: Boolean,
) {
    // Clamps the fraction so fill width and marker offset stay inside the bar. For example, -0.05
    // becomes 0 (empty fill, dot at the left edge) and 1.3 becomes 1.
    val coerced = progress.coerceIn(0f, 1f)
    // Slot is MarkerSize tall so the dot fits without being clipped.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(MarkerSize),
        contentAlignment = Alignment.CenterStart,
        propagateMinConstraints = false,
    ) {
        // Track.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(TrackHeight)
                .clip(CircleShape)
                .background(trackColor)
        )
        // Filled progress.
        Box(
            modifier = Modifier
                .fillMaxWidth(coerced)
                .height(TrackHeight)
                .clip(CircleShape)
                .background(fillColor)
        )
        // Marker at the current value, shown only when showMarker is set.
        if (showMarker) {
            // Offsetting by (maxWidth - MarkerSize) * coerced keeps the whole dot inside the slot:
            // at 0 its left edge is at 0, and at 1 its right edge meets maxWidth. With a 200dp
            // width, a 12dp marker and a score of 58, the offset is 188 × 0.58 ≈ 109dp, so the
            // dot's centre lands near 115dp and the fill ends at 116dp. The border is drawn after
            // background, so the ring paints over the filled circle.
            Box(
                modifier = Modifier
                    .offset(x = (maxWidth - MarkerSize) * coerced)
                    .size(MarkerSize)
                    // The dot is a filled circle with a slightly transparent white ring.
                    .clip(CircleShape)
                    .background(fillColor)
                    .border(
                        Dimens.size2,
                        AppColors.white.copy(alpha = MarkerBorderAlpha),
                        CircleShape,
                    )
            )
        }
    }
}

/**
 * Preview for the whole panel, fed fixed sample data.
 */
@Preview
@Composable
private fun IntimateAgeUnlockedSurveyResultsComponentPreview() {
    // The samples cover a negative delta, NoChange and positive deltas, and include cases where
    // now is above, equal to and below last. The final two items share badge, scores and summary,
    // differing only in title.
    val data = IntimateAgeMainUnlockedItem.SurveyResults(
        items = persistentListOf(
            IntimateAgeMainUnlockedSurveyResultsItem(
                titleRes = R.string.ia_survey_graph_title_erectile_function,
                badge = IntimateAgeUnlockedBadge.Delta(years = -0.3f),
                now = 58,
                last = 46,
                summary = "You’re moving in the right direction. Even small improvements can " +
                        "signal better stability, less “performance pressure" +
                        " signal better stability, less “performance pressure" +
                        " signal better stability, less “performance pressure”.",
            ),
            IntimateAgeMainUnlockedSurveyResultsItem(
                titleRes = R.string.ia_survey_graph_title_body_control,
                badge = IntimateAgeUnlockedBadge.NoChange,
                now = 90,
                last = 90,
                summary = "Your Body Control stayed at great level, showing your " +
                        "physical control, including ejaculation timing, is holding up.",
            ),

            IntimateAgeMainUnlockedSurveyResultsItem(
                titleRes = R.string.ia_survey_graph_title_sexual_confidence,
                badge = IntimateAgeUnlockedBadge.Delta(years = 0.2f),
                now = 24,
                last = 70,
                summary = "Your confidence improved since your previous check-in. " +
                        "Feeling more calm and in control often makes performance stable.",
            ),

            IntimateAgeMainUnlockedSurveyResultsItem(
                titleRes = R.string.ia_survey_graph_title_lifestyle,
                badge = IntimateAgeUnlockedBadge.Delta(years = 0.2f),
                now = 24,
                last = 70,
                summary = "Your confidence improved since your previous check-in. " +
                        "Feeling more calm and in control often makes performance stable.",
            ),
        )
    )

    // The click callback does nothing, so in the preview each summary stays in whatever expansion
    // state its item was built with.
    IntimateAgeUnlockedSurveyResultsComponent(
        data = data,
        onSurveyResultItemClick = { },
    )
}
