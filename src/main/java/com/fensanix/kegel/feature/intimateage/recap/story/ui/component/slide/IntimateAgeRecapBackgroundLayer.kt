/*
 * Draws a full-screen story background. A solid dark fill comes first, then the drawable,
 * stretched to the bounds and enlarged about its centre (1.2 by default), so its edges extend past
 * the layout.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors

private const val DEFAULT_SCALE = 1.2f

@Composable
internal fun IntimateAgeRecapBackgroundLayer(
    @DrawableRes backgroundRes: Int,
    scale: Float = DEFAULT_SCALE,
) {
    // Emitted first so it sits beneath the image and shows through transparent areas.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppColors.black010101),
    )
    // FillBounds ignores the aspect ratio. The scale is applied at draw time and does not change
    // the measured size.
    Image(
        painter = painterResource(id = backgroundRes),
        contentDescription = null,
        modifier =
            Modifier
                .fillMaxSize()
                .scale(scale),
        contentScale = ContentScale.FillBounds,
    )
}

/**
 * Renders the layer with the training background and the default scale.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun IntimateAgeRecapBackgroundLayerPreview() {
    IntimateAgeRecapBackgroundLayer(
        backgroundRes = R.drawable.img_intimate_age_recap_story_training,
    )
}
