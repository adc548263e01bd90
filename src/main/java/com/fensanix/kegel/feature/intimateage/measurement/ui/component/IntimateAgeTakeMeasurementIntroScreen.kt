/*
 * Draws a full-screen intro for the intimate-age measurement: a dark base fill, a tinted overlay
 * and a stretched ellipse image, with a column of header, illustration and call-to-action on top.
 * The screen keeps no state of its own. It only passes two callbacks down: close goes to the
 * header's icon button, and take-measurement goes to the bottom button. Children of the outer Box
 * are painted in the order they are declared, so the overlay and ellipse always sit behind the
 * column. The illustration has weight 1f, so it takes whatever height the header and content
 * leave.
 */
package com.fensanix.kegel.feature.intimateage.measurement.ui.component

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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

@Composable
fun IntimateAgeTakeMeasurementIntroScreen(
    onCloseClicked: () -> Unit,
    onTakeMeasurementClicked: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.dark0E1013),
        contentAlignment = Alignment.TopStart,
    ) {
        // The overlay is painted over the base fill, so the visible backdrop is a blend of both
        // colors rather than either one alone.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppColors.black50),
        )

        // Declared after the overlay, so the ellipse is drawn on top of the overlay and is not
        // dimmed by it.
        IntimateAgeMeasurementBackgroundEllipseComponent(
            modifier = Modifier.align(Alignment.TopCenter),
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            IntimateAgeMeasurementHeaderComponent(
                onCloseClicked = onCloseClicked,
            )

            // A weighted child is measured after its siblings, so the header and content keep
            // their natural heights and only the illustration shrinks on short screens.
            IntimateAgeMeasurementImageComponent(
                modifier = Modifier.weight(1f),
            )

            IntimateAgeMeasurementContentComponent(
                onTakeMeasurementClicked = onTakeMeasurementClicked,
            )
        }
    }
}

/**
 * Alpha values are applied with Modifier.alpha to whole text layers, while the 0.1 value tints
 * only the pill's background color.
 */
private const val HeaderSubtitleAlpha = 0.5f
private const val HeaderSubtitleBackgroundAlpha = 0.1f
private const val HeaderTitleAlpha = 0.6f

@Composable
private fun IntimateAgeMeasurementBackgroundEllipseComponent(
    modifier: Modifier = Modifier
) {
    // With FillBounds the image stretches to the box on both axes and ignores its aspect ratio; a
    // null contentDescription marks it as decorative for accessibility services.
    Image(
        painter = painterResource(R.drawable.img_intimate_age_intro_training_ellipsize),
        contentDescription = null,
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds,
    )
}

@Composable
private fun IntimateAgeMeasurementImageComponent(
    modifier: Modifier = Modifier,
) {
    // Bias runs from -1 (top) to 1 (bottom), so the image sits slightly below center; with 200 px
    // of free height it is placed (1 + 0.1) / 2 × 200 = 110 px from the top. The status bar inset
    // is also added here as well as in the header, which moves this area down by that inset.
    Box(
        modifier = modifier.statusBarsPadding(),
        contentAlignment = BiasAlignment(
            horizontalBias = 0f,
            verticalBias = 0.1f,
        ),
    ) {
        // FillWidth keeps the aspect ratio and scales the image to the width left after 32 dp of
        // padding on each side, so its height follows from that width.
        Image(
            painter = painterResource(R.drawable.img_intimate_age_measure_progress),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.space32),
            contentScale = ContentScale.FillWidth,
        )
    }
}

@Composable
private fun IntimateAgeMeasurementHeaderComponent(
    onCloseClicked: () -> Unit,
) {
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
        // This spacer has the same width as the close button on the right, so the weighted title
        // column is centered on the screen and not pulled to the left.
        Spacer(modifier = Modifier.width(Dimens.size48))

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = Dimens.space4),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.intimacy_age_measurement_preview_steps),
                modifier = Modifier.alpha(HeaderTitleAlpha),
                color = AppColors.whiteF6F8FC,
                fontSize = Dimens.sp10,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTypography.SFProDisplay,
                letterSpacing = (-0.03).em,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(Dimens.space16))

            // Background comes before padding in the chain, so the tint also covers the padded
            // area. A 100 dp corner radius is more than half the pill's height, which gives fully
            // rounded ends.
            Box(
                modifier = Modifier
                    .background(
                        color = AppColors.whiteF6F8FC.copy(
                            alpha = HeaderSubtitleBackgroundAlpha,
                        ),
                        shape = RoundedCornerShape(100.dp),
                    )
                    .padding(
                        horizontal = Dimens.space12,
                        vertical = Dimens.space6,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.intimacy_age_measurement_preview_tag),
                    color = AppColors.whiteF6F8FC,
                    fontSize = Dimens.sp14,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTypography.SFProText,
                    letterSpacing = (-0.02).em,
                )
            }
        }

        // Sized to match the leading spacer. closeIconLambda supplies the icon content, and a tap
        // only calls onCloseClicked.
        IconButton(
            modifier = Modifier.size(Dimens.size48),
            onClick = onCloseClicked,
            content = closeIconLambda,
        )
    }
}

@Composable
private fun IntimateAgeMeasurementContentComponent(
    onTakeMeasurementClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.space30),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.intimacy_age_measurement_preview_title),
            color = AppColors.whiteF6F8FC,
            fontSize = Dimens.sp30,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.SFProText,
            letterSpacing = (-0.04).em,
            textAlign = TextAlign.Center,
            lineHeight = Dimens.sp40,
        )

        Spacer(modifier = Modifier.height(Dimens.space16))

        Text(
            text = stringResource(R.string.intimacy_age_measurement_preview_subtitle),
            modifier = Modifier.alpha(HeaderSubtitleAlpha),
            color = AppColors.whiteF6F8FC,
            fontSize = Dimens.sp16,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTypography.SFProText,
            textAlign = TextAlign.Center,
        )

        // The order of modifiers decides the button's footprint: first the navigation bar inset,
        // then the 48 dp and 32 dp margins, and the 56 dp height applies to the button itself.
        // With a 24 dp navigation bar, for example, it takes up 24 + 48 + 56 + 32 = 160 dp of the
        // column.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(top = Dimens.space48, bottom = Dimens.space32)
                .height(Dimens.size56),
            onClick = onTakeMeasurementClicked,
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.whiteFEFEFE,
            ),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = Dimens.size0,
            ),
            content = previewButtonTextLambda,
        )
    }
}

/**
 * Renders the screen with no-op callbacks, so taps in the preview do nothing.
 */
@Preview
@Composable
private fun IntimateAgeTakeMeasurementIntroScreenPreview() {
    IntimateAgeTakeMeasurementIntroScreen(
        onCloseClicked = {},
        onTakeMeasurementClicked = {},
    )
}
