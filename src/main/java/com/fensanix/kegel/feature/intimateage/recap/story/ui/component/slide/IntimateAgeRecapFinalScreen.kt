/*
 * Renders the last slide of a recap story as three layers in one full-screen box: a near-black
 * backdrop with a cropped photo, a fitted graphic anchored to the bottom, and a column of title,
 * subtitle and a dimmed unlock message. The unlock message is built from a string template by
 * splicing a bold day count into its "%@" marker. The result is cached per day count. A private
 * preview shows the slide with 14 days.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

@Composable
fun IntimateAgeRecapFinalScreen(daysUntilUnlock: Int) {
    val template = stringResource(R.string.ia_recap_motivation_bottom)
    val daysLabel = stringResource(R.string.ia_recap_motivation_days)
    // Rebuilt only when daysUntilUnlock changes, because the template and label are not keys. For
    // 14 and a label L, the bold part is "14 L".
    val unlockText = remember(daysUntilUnlock) {
        buildUnlockText(template, "$daysUntilUnlock $daysLabel")
    }

    // Box children draw in declaration order, so the photo is at the back, the graphic sits on it,
    // and the text is on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF010101))
    ) {
        // Crop fills the screen. Bottom-center alignment keeps the bottom of the photo in view and
        // trims the top and sides on tall screens.
        Image(
            painter = painterResource(R.drawable.img_intimate_age_recap_story_final),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alignment = Alignment.BottomCenter
        )

        // Fit keeps the whole graphic visible. The navigation bar inset plus space18 lifts its
        // bottom edge clear of the system bar.
        Image(
            painter = painterResource(R.drawable.ic_intimate_age_recap_story_final),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .padding(bottom = Dimens.space18),
            contentScale = ContentScale.Fit,
            alignment = Alignment.BottomCenter
        )

        // System bar padding keeps the text below the status bar and above the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(Dimens.space72))

            Text(
                text = stringResource(R.string.ia_recap_motivation_title),
                fontSize = Dimens.sp32,
                lineHeight = Dimens.sp39,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.roboto,
                color = AppColors.whiteFEFEFE,
                textAlign = TextAlign.Center,
                letterSpacing = (-0.9).sp,
                modifier = Modifier.padding(horizontal = Dimens.space32)
            )

            Spacer(modifier = Modifier.height(Dimens.space16))

            Text(
                text = stringResource(R.string.ia_recap_motivation_subtitle),
                fontSize = Dimens.sp16,
                lineHeight = 25.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.roboto,
                color = AppColors.whiteFEFEFE,
                textAlign = TextAlign.Center,
                letterSpacing = (-0.15).sp,
                modifier = Modifier.padding(horizontal = Dimens.space32)
            )

            // The weighted spacer takes all leftover height, which pushes the unlock text to the
            // bottom with space64 beneath it.
            Spacer(modifier = Modifier.weight(1f))

            // Half alpha dims the plain text. The bold span sets its own full-opacity color, so
            // the day count stands out.
            Text(
                text = unlockText,
                fontSize = Dimens.sp16,
                lineHeight = 25.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.roboto,
                color = AppColors.whiteFEFEFE.copy(alpha = 0.5f),
                textAlign = TextAlign.Center,
                letterSpacing = (-0.15).sp,
                modifier = Modifier.padding(horizontal = Dimens.space54)
            )

            Spacer(modifier = Modifier.height(Dimens.space64))
        }
    }
}

// Replaces the first "%@" placeholder in the template with the bold part
private fun buildUnlockText(template: String, boldPart: String): AnnotatedString =
    buildAnnotatedString {
        // Only the first marker is found. Any later "%@" stays as literal text.
        val index = template.indexOf("%@")
        // With no marker, the template is shown unchanged and the day count does not appear.
        if (index == -1) {
            append(template)
        } else {
            append(template.substring(0, index))
            withStyle(SpanStyle(color = AppColors.whiteFEFEFE, fontWeight = FontWeight.Bold)) {
                append(boldPart)
            }
            // Skips the two marker characters. For "Unlocks in %@." and "14 L", the result is
            // "Unlocks in ", then bold "14 L", then ".".
            append(template.substring(index + 2))
        }
    }

@Preview
@Composable
private fun IntimateAgeRecapFinalScreenPreview() {
    IntimateAgeRecapFinalScreen(daysUntilUnlock = 14)
}
