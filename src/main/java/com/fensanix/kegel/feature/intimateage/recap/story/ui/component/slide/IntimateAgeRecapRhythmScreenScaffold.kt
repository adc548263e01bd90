/*
 * Stacks a full-screen story background under the caller's slide content. Box draws its children
 * in order, so the black fill sits below the cropped artwork, and the Column drawn last sits on
 * top of both. Only the Column is inset from the system bars, so the background runs under the
 * status and navigation bars while the content stays clear of them.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors

/**
 * Общий scaffold для рекап story: чёрный корень,
 * `img_intimate_age_recap_story_rhythm` на весь экран, отступы status/navigation bar.
 */
@Composable
internal fun IntimateAgeRecapRhythmScreenScaffold(
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppColors.black010101),
    ) {
        // Crop scales the image to cover the whole screen, and BottomCenter keeps its bottom edge
        // in view, so any overflow is trimmed from the top or evenly from the sides. A null
        // contentDescription marks it as decorative.
        Image(
            painter = painterResource(id = R.drawable.img_intimate_age_recap_story_rhythm),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The content runs with ColumnScope as its receiver, so callers can use weight and
            // per-child align within the padded column.
            content()
        }
    }
}
