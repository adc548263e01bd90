/*
 * Draws the survey header: a centered question counter with a progress bar below it, plus back and
 * close buttons pinned to the left and right edges. The public composable stacks these in one Box,
 * and the private ProgressCenterContent reads currentStep, totalSteps and progress from the view
 * state. The bar animates toward each new progress value. Navigation stays with the caller through
 * the two click lambdas, and the only state held here is the running animation.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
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

@Composable
fun IntimateAgeSurveyProgressComponent(
    state: IntimateAgeSurveyProgressViewState,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // The horizontal and top padding inset every child, and Center alignment places the counter
    // and bar in the middle unless a child overrides it with align.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.space8,
                top = Dimens.space24,
                end = Dimens.space8,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Declared before the buttons so they are drawn on top of it and receive touches wherever
        // the two overlap.
        ProgressCenterContent(
            state = state,
        )

        // The 48dp size gives the icon a full touch target, and CenterStart pins it to the left
        // edge.
        IconButton(
            onClick = onBackClicked,
            modifier = Modifier
                .size(Dimens.size48)
                .align(Alignment.CenterStart),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_back),
                contentDescription = stringResource(id = R.string.back),
            )
        }

        // Mirrors the back button, pinned to the right edge.
        IconButton(
            onClick = onCloseClicked,
            modifier = Modifier
                .size(Dimens.size48)
                .align(Alignment.CenterEnd),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = stringResource(id = R.string.close),
            )
        }
    }
}

@Composable
private fun ProgressCenterContent(
    state: IntimateAgeSurveyProgressViewState,
    modifier: Modifier = Modifier,
) {
    // When state.progress changes, the animation runs from the currently shown value to the new
    // one over 300 ms rather than jumping.
    val animatedProgress by animateFloatAsState(
        targetValue = state.progress,
        animationSpec = tween(ProgressAnimationDurationMs),
        label = "survey_progress",
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The whole string is uppercased, resource text included. For example, currentStep 2 and
        // totalSteps 15 yield the question text followed by " 2/15".
        Text(
            text = "${stringResource(id = R.string.question)} ${state.currentStep}/${state.totalSteps}".uppercase(),
            color = AppColors.whiteF6F8FC,
            fontSize = Dimens.sp10,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.roboto,
            letterSpacing = (-0.01).em,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(Dimens.space12))

        // The track takes 60% of the width it is offered. A corner radius of 100dp is larger than
        // the bar's height, which rounds the ends fully.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(Dimens.size4)
                .background(
                    color = AppColors.blackGunmetal,
                    shape = RoundedCornerShape(100.dp),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The fraction is clamped so that a progress of 1.3 fills the track exactly and -0.2
            // draws nothing, keeping the fill inside the track.
            Box(
                modifier = Modifier
                    .fillMaxWidth(animatedProgress.coerceIn(0f, 1f))
                    .fillMaxHeight()
                    .background(
                        color = AppColors.whiteF6F8FC,
                        shape = RoundedCornerShape(100.dp),
                    ),
            )
        }
    }
}

// region PREVIEW

@Preview
@Composable
private fun IntimateAgeSurveyProgressComponentPreview() {
    // Sample state at step 2 of 15 for the design preview.
    val state = IntimateAgeSurveyProgressViewState(
        currentStep = 2,
        totalSteps = 15,
    )
    // Empty lambdas, because the preview has no navigation to perform.
    IntimateAgeSurveyProgressComponent(
        state = state,
        onBackClicked = {},
        onCloseClicked = {},
    )
}

// endregion

private const val ProgressAnimationDurationMs = 300
