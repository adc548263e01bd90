/*
 * Draws a full-screen recap slide with a background image layer, and over it a vertically centered
 * column holding a title, a dimmed subtitle and an illustration, separated by fixed spacers. The
 * private composables only read string and drawable resources and theme values, so the slide keeps
 * no state and needs no call order. Both previews render it inside AppTheme.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.inactive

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTextStyles
import com.fensanix.kegel.core.ui.theme.AppTheme
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.IntimateAgeRecapBackgroundLayer

@Composable
fun IntimateAgeRecapInactiveHowRecapsWork() {
    // Box draws its children in order, so the background layer declared first stays behind the
    // column.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        IntimateAgeRecapBackgroundLayer(
            backgroundRes = R.drawable.img_intimate_age_recap_story_training
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(Dimens.space16))

            Title()

            Spacer(Modifier.height(Dimens.space16))

            Subtitle()

            Spacer(Modifier.height(Dimens.space72))

            ScreenImage()
        }
    }
}

@Composable
private fun Title() {
    Text(
        text = stringResource(R.string.recap_how_works_title),
        modifier = Modifier.padding(horizontal = Dimens.space20),
        color = AppColors.whiteFEFEFE,
        textAlign = TextAlign.Start,
        style = AppTextStyles.RobotoMedium32
    )
}

@Composable
private fun Subtitle() {
    Text(
        text = stringResource(R.string.recap_how_works_subtitle),
        modifier = Modifier.padding(horizontal = Dimens.space20),
        color = AppColors.whiteF6F8FC.copy(alpha = 0.8f),
        textAlign = TextAlign.Start,
        style = AppTextStyles.RobotoRegular16
    )
}

@Composable
private fun ScreenImage() {
    Image(
        painter = painterResource(R.drawable.img_intimate_age_recap_inactive_how_recaps_work),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ImageAspectRatio),
        alignment = Alignment.TopStart,
        contentScale = ContentScale.FillHeight
    )
}

@Preview
@Composable
private fun IntimateAgeRecapInactiveHowRecapsWorkPreviewSmall() {
    AppTheme {
        IntimateAgeRecapInactiveHowRecapsWork()
    }
}

@Preview
@Composable
private fun IntimateAgeRecapInactiveHowRecapsWorkPreviewLarge() {
    AppTheme {
        IntimateAgeRecapInactiveHowRecapsWork()
    }
}

/**
 * This is the width-to-height ratio, so a 360 dp wide image gets 360 / 1.1227545 ≈ 320.6 dp of
 * height.
 */
private const val ImageAspectRatio = 1.1227545f
