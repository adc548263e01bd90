/*
 * Draws a full-screen recap story slide: a background image layer with a centred, white,
 * horizontally padded title from string resources on top.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.inactive

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTextStyles
import com.fensanix.kegel.core.ui.theme.AppTheme
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.IntimateAgeRecapBackgroundLayer

@Composable
fun IntimateAgeRecapInactiveTinyCatch() {
    // Box children stack in declaration order, so the background layer emitted first sits beneath
    // the title, and centre alignment places the title in the middle of the full-size box.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        IntimateAgeRecapBackgroundLayer(
            R.drawable.img_intimate_age_recap_story_rhythm,
        )

        // Horizontal padding keeps long titles off the screen edges, and centred text alignment
        // keeps wrapped lines centred within that padded width.
        Text(
            text = stringResource(R.string.recap_tiny_catch_title),
            modifier = Modifier.padding(horizontal = Dimens.space20),
            color = AppColors.whiteFEFEFE,
            style = AppTextStyles.RobotoMedium32,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun IntimateAgeRecapInactiveTinyCatchPreviewLarge() {
    AppTheme { IntimateAgeRecapInactiveTinyCatch() }
}

@Composable
private fun IntimateAgeRecapInactiveTinyCatchPreviewSmall() {
    AppTheme { IntimateAgeRecapInactiveTinyCatch() }
}
