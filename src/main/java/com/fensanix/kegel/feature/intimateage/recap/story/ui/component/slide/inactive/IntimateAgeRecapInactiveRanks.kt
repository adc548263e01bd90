/*
 * Draws a full-screen story slide: a dark background picture with a centred column of title,
 * subtitle, illustration and body text on top. The column's height is shared out by weights. The
 * fixed-height texts and spacers are measured first. What height is left goes to the two weighted
 * spacers and the illustration box, in the ratio 0.15 : 1 : 0.08.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.inactive

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

/**
 * Kept at top level so every composition shares one instance. The title starts at Dimens.sp32 and
 * drops by 1 sp per step until it fits, stopping at Dimens.sp22.
 */
private val TitleAutoSize = TextAutoSize.StepBased(
    minFontSize = Dimens.sp22, maxFontSize = Dimens.sp32, stepSize = 1.sp
)

@Composable
internal fun IntimateAgeRecapInactiveRanks() {
    // The black fill lies beneath the cropped image and shows through any transparent pixels in
    // it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFF010101)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Crop scales the picture to cover the whole box. BottomCenter keeps its lower edge on
        // screen, so any excess is trimmed from the top or the sides.
        Image(
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.Crop,
            painter = painterResource(R.drawable.img_intimate_age_recap_slide_exercises_bg),
            contentDescription = null,
        )

        // Only the column is inset from the system bars, so the background still runs under the
        // status and navigation bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Example: with 1000 dp left after the fixed children, total weight is 1.23. This
            // spacer gets about 122 dp, the illustration about 813 dp and the bottom spacer about
            // 65 dp.
            Spacer(modifier = Modifier.weight(0.15f))
            // The text is auto-sized within four lines. If it still overflows at the minimum size,
            // it is cut off with an ellipsis.
            Text(
                modifier = Modifier.padding(vertical = 0.dp, horizontal = Dimens.space32),
                text = stringResource(R.string.recap_ranks_title),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.9).sp,
                color = AppColors.whiteFEFEFE,
                maxLines = 4,
                overflow = TextOverflow.Ellipsis,
                autoSize = TitleAutoSize,
            )
            Spacer(modifier = Modifier.height(Dimens.space24))

            // This text has a fixed size and no line limit, so a longer string takes height away
            // from the illustration.
            Text(
                modifier = Modifier.padding(vertical = 0.dp, horizontal = Dimens.space32),
                text = stringResource(R.string.recap_ranks_subtitle),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.15).sp,
                color = AppColors.whiteF6F8FC.copy(alpha = 0.8f),
                fontSize = Dimens.sp16,
                lineHeight = 25.sp,
            )

            // If the fixed content uses up all the height, this box can shrink to nothing.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Fit scales the artwork to lie wholly inside the box without cropping. Any spare
                // space is left around it.
                Image(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(R.drawable.ic_intimate_age_recap_story_inactive_ranks),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
            }

            Spacer(modifier = Modifier.height(Dimens.space24))

            Text(
                modifier = Modifier.padding(vertical = 0.dp, horizontal = Dimens.space32),
                text = stringResource(R.string.recap_ranks_body),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.15).sp,
                color = AppColors.whiteFEFEFE,
                fontSize = Dimens.sp16,
                lineHeight = 25.sp,
            )

            // This smaller weight keeps the body text a little off the bottom inset.
            Spacer(modifier = Modifier.weight(0.08f))
        }
    }
}

/**
 * Renders the slide with the app's resources in the IDE preview.
 */
@Preview
@Composable
private fun IntimateAgeRecapInactiveRanksPreview() {
    IntimateAgeRecapInactiveRanks()
}
