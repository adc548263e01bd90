/*
 * Renders one full-screen recap story slide: a cropped background image sits behind a column
 * holding a fixed heading, a caller-chosen illustration, a bordered card with the caller's title
 * in gradient text, and a description paragraph. The three Int parameters are resource ids passed
 * straight to painterResource and stringResource, so they must name one drawable and two strings.
 * Height is shared by weight: the heading, card, fixed spacer and description take their measured
 * size first, and the rest goes to the top spacer (0.15), the illustration box (1) and the bottom
 * spacer (0.08).
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

/**
 * The heading steps down from sp32 toward sp22 until it fits its line limit; built once at file
 * level and reused on every recomposition.
 */
private val TitleAutoSize = TextAutoSize.StepBased(minFontSize = Dimens.sp22, maxFontSize = Dimens.sp32)

/**
 * Stops run top to bottom: 20% alpha, fully transparent in the middle, then 40% at the bottom, so
 * the card is shaded at its edges and clear at its centre.
 */
private val cardOverlayBrush = Brush.verticalGradient(
    colors = listOf(
        AppColors.grey666666.copy(alpha = 0.2f),
        AppColors.grey666666.copy(alpha = 0f),
        AppColors.grey666666.copy(alpha = 0.4f),
    ),
)

/**
 * An infinite end offset makes the gradient span the text's own bounds diagonally, from top-left
 * to bottom-right, whatever the title's size.
 */
private val titleGradientTextStyle = TextStyle(
    brush = Brush.linearGradient(
        colors = listOf(AppColors.green00FFA7, AppColors.blue00D5FF),
        start = Offset(0f, 0f),
        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
    ),
)

@Composable
fun IntimateAgeRecapPersonalTitleScreen(
    imageRes: Int,
    titleRes: Int,
    descriptionRes: Int,
) {
    // Box draws its children in order, so the full-screen image declared first stays behind the
    // column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF010101)),
    ) {
        // Crop fills the screen without distortion, and BottomCenter keeps the bottom of the
        // drawable visible while the top and sides are trimmed.
        Image(
            painter = painterResource(id = R.drawable.img_intimate_age_recap_story_title),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alignment = Alignment.BottomCenter,
        )
        // systemBarsPadding keeps the text clear of the status and navigation bars while the
        // background image still draws beneath them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(horizontal = Dimens.space32),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With weights 0.15, 1 and 0.08 summing to 1.23, this spacer gets about 12% of the
            // leftover height and the illustration about 81%.
            Spacer(modifier = Modifier.weight(0.15f))

            // Allows three lines; if the text still overflows at 22sp, the last line ends in an
            // ellipsis.
            Text(
                text = stringResource(R.string.based_on_this_week),
                color = AppColors.whiteFEFEFE,
                autoSize = TitleAutoSize,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                fontFamily = AppTypography.roboto,
                fontWeight = FontWeight.Medium,
                letterSpacing = (-0.9).sp,
                textAlign = TextAlign.Center,
            )

            // Takes the largest weight share, so the illustration grows or shrinks with the screen
            // height.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(Dimens.space32),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(1f),
                )
            }

            // The border is drawn before the clip, and the clip comes before the background, so
            // the gradient stays inside the rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = Dimens.size1,
                        color = AppColors.white10,
                        shape = RoundedCornerShape(Dimens.radius12),
                    )
                    .clip(RoundedCornerShape(Dimens.radius12))
                    .background(cardOverlayBrush)
                    .padding(vertical = Dimens.space5),
                contentAlignment = Alignment.Center,
            ) {
                // Color comes from the style's brush; the explicit size and weight parameters
                // override the style. With no autoSize or maxLines, a long title wraps at full
                // size.
                Text(
                    text = stringResource(titleRes),
                    fontSize = Dimens.sp32,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.roboto,
                    letterSpacing = (-0.5).sp,
                    textAlign = TextAlign.Center,
                    style = titleGradientTextStyle,
                )
            }

            Spacer(modifier = Modifier.height(Dimens.space20))

            // Start-aligned, unlike the centred heading and title, with a fixed 25sp line height.
            Text(
                text = stringResource(descriptionRes),
                color = AppColors.whiteFEFEFE,
                fontSize = Dimens.sp16,
                lineHeight = 25.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.15).sp,
                textAlign = TextAlign.Start,
            )

            // A smaller weight than the top spacer, so the content block sits slightly toward the
            // bottom.
            Spacer(modifier = Modifier.weight(0.08f))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun IntimateAgeRecapPersonalTitleScreenPreview() {
    // Fills the three resource slots with one concrete set, so the preview shows a populated
    // slide.
    IntimateAgeRecapPersonalTitleScreen(
        imageRes = R.drawable.ic_intimate_age_recap_story_bench_player,
        titleRes = R.string.bench_player,
        descriptionRes = R.string.bench_player_description,
    )
}
