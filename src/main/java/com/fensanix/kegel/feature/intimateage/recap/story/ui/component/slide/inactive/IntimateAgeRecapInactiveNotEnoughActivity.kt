/*
 * Draws a full-screen slide made of a cropped background image with white, centered text layered
 * on top. The public composable stacks the image and a text column in a Box. The column puts
 * HeaderBlock near the top and uses a weighted spacer to push FooterBlock to the bottom. The two
 * previews render the same slide inside AppTheme.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.inactive

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTextStyles
import com.fensanix.kegel.core.ui.theme.AppTheme
import com.fensanix.kegel.core.ui.theme.Dimens

/**
 * Wraps the slide in AppTheme so the IDE preview renders it with the app's theme around it.
 */
@Preview
@Composable
private fun IntimateAgeRecapInactiveNotEnoughActivityPreviewLarge() {
    AppTheme {
        IntimateAgeRecapInactiveNotEnoughActivity()
    }
}

@Preview
@Composable
private fun IntimateAgeRecapInactiveNotEnoughActivityPreviewSmall() {
    AppTheme {
        IntimateAgeRecapInactiveNotEnoughActivity()
    }
}

@Composable
fun IntimateAgeRecapInactiveNotEnoughActivity() {
    // Box draws its children in order, so the image is painted first and the text column sits over
    // it, with the black background beneath both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.black010101)
    ) {
        // Crop scales the image, keeping its aspect ratio, until it covers both dimensions and
        // clips the overflow. A null contentDescription marks it as decorative for accessibility
        // services.
        Image(
            painter = painterResource(R.drawable.img_intimate_age_recap_inactive_not_enough_activity),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Only the column is padded for the system bars, so the text stays clear of the status and
        // navigation bars while the image behind still reaches every edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(Dimens.space80))
            HeaderBlock()
            // The weighted spacer takes all height left after the fixed spacers and both blocks,
            // which pins the footer 36 spacing units above the bottom inset. If the content
            // overflows, the spacer shrinks to zero.
            Spacer(Modifier.weight(1f))
            FooterBlock()
            Spacer(Modifier.height(Dimens.space36))
        }
    }
}

@Composable
private fun HeaderBlock() {
    // Text wraps within the width left after space50 on each side, and spacedBy puts a space16 gap
    // between the title and the subtitle.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.space50, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(Dimens.space16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.not_enough_activity_title),
            color = AppColors.whiteFEFEFE,
            textAlign = TextAlign.Center,
            style = AppTextStyles.RobotoMedium32
        )
        Text(
            text = stringResource(R.string.not_enough_activity_subtitle),
            color = AppColors.whiteFEFEFE,
            textAlign = TextAlign.Center,
            style = AppTextStyles.RobotoRegular16
        )
    }
}

@Composable
private fun FooterBlock() {
    // The wider space88 side padding makes the footer's lines wrap narrower than the header's.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.space88, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(Dimens.space16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.not_enough_activity_message),
            color = AppColors.whiteFEFEFE,
            textAlign = TextAlign.Center,
            style = AppTextStyles.RobotoSemiBold18
        )
        Text(
            text = stringResource(R.string.not_enough_activity_body),
            color = AppColors.whiteFEFEFE,
            textAlign = TextAlign.Center,
            style = AppTextStyles.RobotoRegular16
        )
    }
}
