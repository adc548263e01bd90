/*
 * Shows a full-screen confirmation that survey answers were saved. A scaled background image sits
 * behind a column holding a title, a central image, a description and a continue button. The
 * screen keeps no state, and its only behaviour is passing button clicks to the caller's
 * onContinueClicked. The vertical layout works by weights: the title, description and button take
 * their natural heights, and the two spacers and the central image share whatever height is left.
 */
package com.fensanix.kegel.feature.intimateage.surveyanswer.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

@Composable
fun IntimateAgeSurveyAnswerScreen(
    onContinueClicked: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The 1.26 scale enlarges only the drawing, around its centre, so the image spills about
        // 13% of its size past each edge while its layout size stays full-screen. A null
        // contentDescription makes screen readers skip this decorative image.
        Image(
            painter = painterResource(id = R.drawable.img_intimate_age_survey_ansver_ellipsize),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .scale(scale = 1.26f),
            contentScale = ContentScale.FillWidth,
        )

        // Status bar padding applies only to this column, so the background above can still draw
        // behind the status bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(Dimens.space54))

            // The font size is chosen by TitleAutoSize within three lines. Line height is in em,
            // so it follows that choice: at 30 sp each line is 33 sp tall.
            Text(
                text = stringResource(R.string.intimacy_age_answers_saved_title),
                modifier = Modifier.padding(horizontal = Dimens.space54),
                color = AppColors.whiteF6F8FC,
                autoSize = TitleAutoSize,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.SFProText,
                letterSpacing = (-0.03).em,
                textAlign = TextAlign.Center,
                lineHeight = 1.1.em,
                maxLines = 3,
            )

            // With weights 1, 8 and 1, leftover height of 500 dp splits into 50 dp above the
            // image, 400 dp for the image and 50 dp below it.
            Spacer(modifier = Modifier.weight(HeroSpacerWeight))

            Image(
                painter = painterResource(id = R.drawable.img_intimate_age_survey_answer),
                contentDescription = null,
                modifier = Modifier
                    .weight(CheckmarkImageWeight)
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.space64),
                contentScale = ContentScale.Fit,
            )

            Spacer(modifier = Modifier.weight(HeroSpacerWeight))

            Text(
                text = stringResource(R.string.intimacy_age_answers_saved_description),
                modifier = Modifier.padding(horizontal = Dimens.space34),
                color = AppColors.whiteF6F8FC,
                fontSize = Dimens.sp16,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.SFProText,
                letterSpacing = (-0.02).em,
                textAlign = TextAlign.Center,
                lineHeight = Dimens.sp24,
            )

            // The navigation bar inset and the padding come before height in the modifier chain.
            // They therefore sit outside the 56-unit button height instead of shrinking it.
            Button(
                onClick = onContinueClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(
                        start = Dimens.space32,
                        top = Dimens.space48,
                        end = Dimens.space32,
                        bottom = Dimens.space32,
                    )
                    .height(Dimens.size56),
                shape = RoundedCornerShape(100.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.whiteFEFEFE,
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = Dimens.size0,
                ),
            ) {
                Text(
                    text = stringResource(R.string.continue_),
                    color = AppColors.dark0D0D0F,
                    fontSize = Dimens.sp18,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppTypography.SFProText,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun IntimateAgeSurveyAnswerScreenPreview() {
    // An empty callback is enough because the preview only renders the layout.
    IntimateAgeSurveyAnswerScreen(
        onContinueClicked = {},
    )
}

/**
 * These weights only matter relative to each other, so changing one shifts the share of the other
 * two.
 */
private const val HeroSpacerWeight = 1f
private const val CheckmarkImageWeight = 8f

/**
 * This steps from 20 to 30 sp in 1 sp increments and keeps the largest size that fits the title's
 * width and three-line limit.
 */
private val TitleAutoSize = TextAutoSize.StepBased(
    minFontSize = Dimens.sp20,
    maxFontSize = Dimens.sp30,
    stepSize = 1.sp,
)
