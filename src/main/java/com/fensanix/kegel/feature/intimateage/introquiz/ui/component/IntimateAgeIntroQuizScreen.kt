/*
 * Draws a full-screen, stateless intro page for a quiz. The page has a layered dark background
 * with a stretched ellipse image, and a header with a step label, a pill-shaped tag and a close
 * button. Below that sit an illustration that takes whatever height is left, then a title, a
 * subtitle and a start button. The two callbacks given to the entry composable are passed straight
 * down to the close icon button and the start button, so the caller decides what happens on either
 * tap. A preview renders the page with no-op callbacks.
 */
package com.fensanix.kegel.feature.intimateage.introquiz.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import androidx.compose.material3.Icon
import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

/**
 * Values multiply the opacity of the whole text layer through Modifier.alpha, on top of the text
 * color's own alpha; the subtitle value is used by the bottom content's subtitle, not by the
 * header.
 */
private const val HeaderTitleAlpha = 0.6f
private const val HeaderSubtitleAlpha = 0.5f
private const val HeaderSubtitleBackgroundAlpha = 0.1f

/**
 * Step-based auto sizing picks the largest font size in the 10–14 range that still fits, so a long
 * tag shrinks instead of wrapping, since the tag is limited to one line.
 */
private val TagAutoSize = TextAutoSize.StepBased(
    minFontSize = Dimens.sp10,
    maxFontSize = Dimens.sp14,
)

/**
 * Same approach for the start button label, with a larger upper bound of 18.
 */
private val ButtonAutoSize = TextAutoSize.StepBased(
    minFontSize = Dimens.sp10,
    maxFontSize = Dimens.sp18,
)

@Composable
fun IntimateAgeIntroQuizScreen(
    onCloseClicked: () -> Unit,
    onSurveyStartClicked: () -> Unit,
) {
    // Box draws its children in the order they are declared: solid dark fill, then a
    // semi-transparent black overlay, then the ellipse, then the content column on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.dark0E1013),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.black50),
        )

        // The ellipse is forced to full size with FillBounds, so the drawable is stretched to the
        // screen's aspect ratio rather than scaled uniformly.
        IntimateAgeIntroQuizBackgroundEllipseComponent(
            modifier = Modifier.align(Alignment.TopCenter),
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header, spacer and bottom content are measured first, and the weighted image
            // gets only the remaining height, so on short screens the illustration shrinks rather
            // than pushing the start button off screen.
            IntimateAgeIntroQuizHeaderComponent(
                onCloseClicked = onCloseClicked,
            )

            IntimateAgeIntroQuizImageComponent(
                modifier = Modifier.weight(1f),
            )

            Spacer(
                modifier = Modifier.height(Dimens.space16),
            )

            IntimateAgeIntroQuizContentComponent(
                onSurveyStartClicked = onSurveyStartClicked,
            )
        }
    }
}

@Composable
private fun IntimateAgeIntroQuizBackgroundEllipseComponent(
    modifier: Modifier = Modifier,
) {
    // A null content description marks the image as decorative for accessibility services.
    Image(
        painter = painterResource(
            id = R.drawable.img_intimate_age_intro_training_ellipsize,
        ),
        contentDescription = null,
        modifier = modifier
            .fillMaxSize(),
        contentScale = ContentScale.FillBounds,
    )
}

@Composable
private fun IntimateAgeIntroQuizImageComponent(
    modifier: Modifier = Modifier,
) {
    // This adds the status bar inset inside the weighted area, on top of the inset the header
    // already applies.
    Box(
        modifier = modifier
            .statusBarsPadding(),
        // Horizontally centered, slightly below the vertical center.
        contentAlignment = BiasAlignment(horizontalBias = 0f, verticalBias = 0.1f),
    ) {
        // Fit scales the drawable uniformly to fit inside the box, less 32dp on each side, so it
        // is never cropped and keeps its proportions.
        Image(
            painter = painterResource(
                id = R.drawable.img_intimate_age_survey_phone_book,
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.space32),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
private fun IntimateAgeIntroQuizHeaderComponent(
    onCloseClicked: () -> Unit,
) {
    // The 48dp leading spacer mirrors the 48dp close button at the end, so the weighted middle
    // column is centered on the full row width rather than shifted left.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(
                start = Dimens.space16,
                top = Dimens.space16,
                end = Dimens.space16,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(
            modifier = Modifier.width(Dimens.size48),
        )

        // The 4dp top padding nudges the labels down relative to the icon button, which is
        // top-aligned in the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = Dimens.space4),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(
                    id = R.string.intimacy_age_quiz_preview_steps,
                ),
                modifier = Modifier.alpha(HeaderTitleAlpha),
                color = AppColors.whiteF6F8FC,
                fontSize = Dimens.sp10,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTypography.SFProDisplay,
                letterSpacing = (-0.03).em,
                textAlign = TextAlign.Center,
            )
            Spacer(
                modifier = Modifier.height(Dimens.space16),
            )
            // The background comes before the padding, so the pill color also covers the 12dp and
            // 6dp padding. A 100dp corner radius exceeds half the pill's height, so the shape
            // clamps to fully rounded ends.
            Box(
                modifier = Modifier
                    .background(
                        color = AppColors.whiteF6F8FC.copy(
                            alpha = HeaderSubtitleBackgroundAlpha,
                        ),
                        shape = RoundedCornerShape(
                            100.dp,
                        ),
                    )
                    .padding(
                        horizontal = Dimens.space12,
                        vertical = Dimens.space6,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // A line height of 1em plus a single line keeps the pill's height tied to the font
                // size that auto sizing chooses.
                Text(
                    text = stringResource(
                        id = R.string.intimacy_age_quiz_preview_tag,
                    ),
                    color = AppColors.whiteF6F8FC,
                    autoSize = TagAutoSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTypography.SFProText,
                    letterSpacing = (-0.02).em,
                    lineHeight = 1.em,
                    maxLines = 1,
                )
            }
        }

        // The 48dp size matches the leading spacer; changing one without the other moves the
        // centered labels off center.
        IconButton(
            onClick = onCloseClicked,
            modifier = Modifier.size(Dimens.size48),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                tint = AppColors.greyF6F8FC_30,
            )
        }
    }
}

@Composable
private fun IntimateAgeIntroQuizContentComponent(
    onSurveyStartClicked: () -> Unit,
) {
    // The 30dp side padding is shared by the title, the subtitle and the full-width button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.space30),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(
                id = R.string.intimacy_age_quiz_preview_title,
            ),
            color = AppColors.whiteF6F8FC,
            fontSize = Dimens.sp30,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.SFProText,
            letterSpacing = (-0.04).em,
            textAlign = TextAlign.Center,
            lineHeight = Dimens.sp40,
        )

        Spacer(
            modifier = Modifier.height(Dimens.space16),
        )

        Text(
            text = stringResource(
                id = R.string.intimacy_age_quiz_preview_subtitle,
            ),
            modifier = Modifier.alpha(HeaderSubtitleAlpha),
            color = AppColors.whiteF6F8FC,
            fontSize = Dimens.sp16,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTypography.SFProText,
            textAlign = TextAlign.Center,
        )

        // Modifier order sets the space the button takes up. The navigation bar inset and the 48dp
        // top and 32dp bottom padding sit outside the drawn shape, and height then fixes the
        // visible button at 56dp. The total vertical space is therefore 56 + 48 + 32 = 136dp plus
        // the bottom inset.
        Button(
            onClick = onSurveyStartClicked,
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(
                    top = Dimens.space48,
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
            // The label stays on one line and shrinks between 10 and 18 to fit the button width
            // left after its inner padding.
            Text(
                text = stringResource(
                    id = R.string.intimacy_age_quiz_preview_cta,
                ),
                color = AppColors.dark0D0D0F,
                autoSize = ButtonAutoSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTypography.SFProDisplay,
                letterSpacing = (-0.04).em,
                textAlign = TextAlign.Center,
                lineHeight = 1.em,
                maxLines = 1,
            )
        }
    }
}

/**
 * Renders the screen with empty lambdas, so taps in the preview do nothing.
 */
@ThemePreviews
@Composable
fun IntimateAgeIntroQuizScreenPreview() {
    IntimateAgeIntroQuizScreen(
        onCloseClicked = {},
        onSurveyStartClicked = {},
    )
}
