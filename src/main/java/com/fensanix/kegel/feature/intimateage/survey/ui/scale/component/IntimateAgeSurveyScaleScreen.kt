/*
 * Draws a survey step where the user picks one integer on a numeric scale and then submits.
 * IntimateAgeSurveyScaleScreen shows the content only for a Ready state, and ReadyContent stacks a
 * progress header, the question, the scale and a submit area. ScaleContent turns the range from
 * minValue to maxValue into a row of cells and reports a tapped cell's number through
 * onValueSelected. The selection is not stored here: highlighting follows whatever selectedValue
 * the caller passes back in a new state, and the submit button follows isSubmitEnabled.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.scale.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.survey.presentation.model.IntimateAgeSurveyProgressViewState
import com.fensanix.kegel.feature.intimateage.survey.presentation.scale.model.IntimateAgeSurveyScaleViewState
import com.fensanix.kegel.feature.intimateage.survey.ui.component.IntimateAgeSurveyProgressComponent
import com.fensanix.kegel.feature.intimateage.survey.ui.component.IntimateAgeSurveySubmitButton

/**
 * Chooses content by the state's type. Every callback is passed through unchanged, so all handling
 * of clicks and selection happens in the caller.
 */
@Composable
fun IntimateAgeSurveyScaleScreen(
    state: IntimateAgeSurveyScaleViewState,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onValueSelected: (Int) -> Unit,
    onSubmitClicked: () -> Unit
) {
    when (state) {
        // An Initial state composes nothing, so the screen stays blank until a Ready state
        // arrives.
        IntimateAgeSurveyScaleViewState.Initial -> Unit
        is IntimateAgeSurveyScaleViewState.Ready -> ReadyContent(
            state,
            onBackClicked,
            onCloseClicked,
            onValueSelected,
            onSubmitClicked
        )
    }
}

@Composable
private fun ReadyContent(
    ready: IntimateAgeSurveyScaleViewState.Ready,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onValueSelected: (Int) -> Unit,
    onSubmitClicked: () -> Unit
) {
    // The background comes before the status and navigation bar padding, so the gradient fills the
    // whole screen, including behind the system bars, while the content is inset below them.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(
                    brush =
                        Brush.verticalGradient(
                            colors =
                                listOf(
                                    AppColors.mainBgTop,
                                    AppColors.grey21242D_100
                                )
                        )
                )
                .statusBarsPadding()
                .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IntimateAgeSurveyProgressComponent(
            state = ready.progressState,
            onBackClicked = onBackClicked,
            onCloseClicked = onCloseClicked
        )

        // questionText is a string resource id that is resolved here, so changing the language
        // changes the question text.
        Text(
            text = stringResource(ready.questionText),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.space16)
                    .padding(top = Dimens.space36),
            color = AppColors.whiteF6F8FC,
            fontSize = Dimens.sp24,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.roboto,
            letterSpacing = (-0.01).em,
            lineHeight = Dimens.sp32
        )

        // weight(1f) gives this box all the height left over after the header, the question and
        // the fixed-height submit area, and the scale is centred inside it.
        Box(
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            ScaleContent(
                minValue = ready.minValue,
                maxValue = ready.maxValue,
                minLabel = ready.minLabel,
                maxLabel = ready.maxLabel,
                selectedValue = ready.selectedValue,
                onValueSelected = onValueSelected,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.space16)
            )
        }

        ScaleSubmitArea(
            buttonText = ready.buttonText,
            isEnabled = ready.isSubmitEnabled,
            onSubmitClicked = onSubmitClicked
        )
    }
}

/**
 * Lays out one cell for each integer in the inclusive range from minValue to maxValue. For
 * example, 1 to 5 gives five cells. If minValue is greater than maxValue the range is empty and
 * only the labels appear. Because every cell has weight(1f), the cells split the row width equally
 * after the 8 dp gaps. minLabel and maxLabel are string resource ids placed under the two ends of
 * the row.
 */
@Composable
private fun ScaleContent(
    minValue: Int,
    maxValue: Int,
    minLabel: Int,
    maxLabel: Int,
    selectedValue: Int?,
    onValueSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.space8),
            verticalAlignment = Alignment.Top
        ) {
            // Kotlin gives each loop pass a fresh value, so each onClick lambda reports its own
            // cell's number rather than the last one.
            for (value in minValue..maxValue) {
                ScaleCell(
                    value = value,
                    isSelected = value == selectedValue,
                    onClick = { onValueSelected(value) },
                    modifier = Modifier.weight(1f)
                )
            }
        }

        Spacer(Modifier.height(Dimens.space15))

        // SpaceBetween pins the min label to the left edge and the max label to the right edge,
        // whatever the number of cells.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(minLabel),
                color = AppColors.whiteF6F8FC.copy(alpha = 0.5f),
                fontSize = Dimens.sp16,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.01).em
            )
            Text(
                text = stringResource(maxLabel),
                color = AppColors.whiteF6F8FC.copy(alpha = 0.5f),
                fontSize = Dimens.sp16,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.01).em
            )
        }
    }
}

/**
 * Draws one square, tappable number. Its background, text and border colours each animate between
 * a selected and an unselected colour whenever isSelected changes.
 */
@Composable
private fun ScaleCell(
    value: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(Dimens.radius10)

    // animateColorAsState eases toward the new target over CellColorAnimDurationMs instead of
    // jumping, so a tap shows a short fade.
    val backgroundColor by animateColorAsState(
        targetValue = if (isSelected) AppColors.whiteF6F8FC else AppColors.grey232935,
        animationSpec = tween(durationMillis = CellColorAnimDurationMs)
    )
    val textColor by animateColorAsState(
        targetValue = if (isSelected) AppColors.dark0D0D0F else AppColors.whiteF6F8FC,
        animationSpec = tween(durationMillis = CellColorAnimDurationMs)
    )
    // The 2 dp border is drawn in both states and is only transparent when the cell is unselected.
    // Only its colour changes, so the border never appears or disappears abruptly.
    val borderColor by animateColorAsState(
        targetValue = if (isSelected) AppColors.white10 else Color.Transparent,
        animationSpec = tween(durationMillis = CellColorAnimDurationMs)
    )

    // aspectRatio(1f) makes the height equal to the width the row gives the cell, so the cells are
    // square. clip comes before clickable so that the touch ripple stays inside the rounded shape.
    Box(
        modifier =
            modifier
                .aspectRatio(1f)
                .clip(shape)
                .background(backgroundColor, shape)
                .border(Dimens.size2, borderColor, shape)
                .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = value.toString(),
            color = textColor,
            fontSize = Dimens.sp20,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.roboto,
            letterSpacing = (-0.015).em,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Uses a fixed 143 dp strip whose gradient runs from transparent at the top to opaque at the
 * bottom, so anything behind it fades out above the button. The button sits at the bottom centre,
 * and buttonText is a string resource id.
 */
@Composable
private fun ScaleSubmitArea(
    buttonText: Int,
    isEnabled: Boolean,
    onSubmitClicked: () -> Unit
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(143.dp)
                .background(
                    brush =
                        Brush.verticalGradient(
                            colorStops =
                                arrayOf(
                                    0f to Color.Transparent,
                                    0.5f to AppColors.grey21242D_80,
                                    1f to AppColors.grey21242D_100
                                )
                        )
                ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // enabled comes straight from isSubmitEnabled. Whether a value is required before
        // submitting is decided by whoever builds the state.
        IntimateAgeSurveySubmitButton(
            text = stringResource(buttonText),
            onClick = onSubmitClicked,
            modifier =
                Modifier
                    .padding(horizontal = Dimens.space22)
                    .padding(bottom = Dimens.space16),
            enabled = isEnabled
        )
    }
}

// ── Previews ──────────────────────────────────────────────────────────────────

@Preview
@Composable
private fun IntimateAgeSurveyScaleScreenSelectedPreview() {
    // Shows step 4 of 15 on a 1 to 5 scale with the middle value, 3, selected, so the highlighted
    // cell colours can be checked.
    val state =
        IntimateAgeSurveyScaleViewState.Ready(
            progressState =
                IntimateAgeSurveyProgressViewState(
                    currentStep = 4,
                    totalSteps = 15
                ),
            questionText = R.string.ia_quiz_q4_text,
            minValue = 1,
            maxValue = 5,
            minLabel = R.string.ia_quiz_very_easy,
            maxLabel = R.string.ia_quiz_very_hard,
            buttonText = R.string.next,
            selectedValue = 3
        )
    IntimateAgeSurveyScaleScreen(
        state = state,
        onBackClicked = {},
        onCloseClicked = {},
        onValueSelected = {},
        onSubmitClicked = {}
    )
}

@Preview
@Composable
private fun IntimateAgeSurveyScaleScreenUnselectedPreview() {
    // selectedValue is omitted here, so the Ready constructor's default is used, giving the look
    // before any choice is made.
    val state =
        IntimateAgeSurveyScaleViewState.Ready(
            progressState =
                IntimateAgeSurveyProgressViewState(
                    currentStep = 4,
                    totalSteps = 15
                ),
            questionText = R.string.ia_quiz_q4_text,
            minValue = 1,
            maxValue = 5,
            minLabel = R.string.ia_quiz_very_easy,
            maxLabel = R.string.ia_quiz_very_hard,
            buttonText = R.string.next
        )
    IntimateAgeSurveyScaleScreen(
        state = state,
        onBackClicked = {},
        onCloseClicked = {},
        onValueSelected = {},
        onSubmitClicked = {}
    )
}

/**
 * All three colour animations in ScaleCell use this duration, so they start and finish together.
 */
private const val CellColorAnimDurationMs = 200
