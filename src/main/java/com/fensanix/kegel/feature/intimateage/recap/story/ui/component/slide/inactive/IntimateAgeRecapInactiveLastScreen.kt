/*
 * Renders the final story slide for an inactive recap: a full-screen background image, an overlay
 * image anchored to the bottom, a title and subtitle near the top, and a centered unlock message
 * at the bottom. Box children draw in order, so both images sit under the text column. Two
 * localized strings are read first. buildUnlockText then joins them into a styled message, cached
 * per daysUntilUnlock.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.inactive

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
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
fun IntimateAgeRecapInactiveLastScreen(daysUntilUnlock: Int) {
    val motivationTemplate = stringResource(R.string.ia_recap_motivation_bottom)
    val daysWord = stringResource(R.string.ia_recap_motivation_days)
    // The message is rebuilt only when daysUntilUnlock changes. With 14, the bold fragment becomes
    // "14 " followed by the localized days word.
    val unlockText = remember(daysUntilUnlock) {
        buildUnlockText(motivationTemplate, "$daysUntilUnlock $daysWord")
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFF010101))) {

        // Crop scales the image to cover the whole screen. With BottomCenter, extra height is
        // trimmed from the top and extra width from both sides, so the bottom edge always stays
        // visible.
        Image(
            painter = painterResource(R.drawable.img_intimate_age_recap_story_final),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alignment = Alignment.BottomCenter,
        )

        // FillWidth scales the overlay to the screen width, keeping its aspect ratio.
        // systemBarsPadding lifts it above the navigation bar instead of letting it draw
        // underneath.
        Image(
            painter = painterResource(R.drawable.ic_intimate_age_recap_story_inactive_final),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .systemBarsPadding(),
            contentScale = ContentScale.FillWidth,
        )

        // The column shares the image's inset handling, so the title never sits under the status
        // bar and the bottom text never sits under the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(Dimens.space72))
            Text(
                text = stringResource(R.string.recap_catch_up_title),
                modifier = Modifier.padding(horizontal = Dimens.space24),
                color = AppColors.whiteFEFEFE,
                fontSize = Dimens.sp32,
                lineHeight = Dimens.sp39,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.9).sp,
            )
            Spacer(Modifier.height(Dimens.space16))
            Text(
                text = stringResource(R.string.recap_catch_up_subtitle),
                modifier = Modifier.padding(horizontal = Dimens.space24),
                color = AppColors.whiteF6F8FC.copy(alpha = 0.8f),
                fontSize = Dimens.sp16,
                lineHeight = 25.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.15).sp,
            )
            // This weighted spacer takes all leftover height. That pushes the unlock message down
            // until only the final space64 gap remains below it, whatever the screen height.
            Spacer(Modifier.weight(1f))
            Text(
                text = unlockText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.space54),
                color = AppColors.whiteFEFEFE.copy(alpha = 0.5f),
                fontSize = Dimens.sp16,
                lineHeight = 25.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.roboto,
                letterSpacing = (-0.15).sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(Dimens.space64))
        }
    }
}

// Replaces the first "%@" placeholder in the template with the bold text.
private fun buildUnlockText(template: String, bold: String): AnnotatedString =
    buildAnnotatedString {
        // Only the first "%@" is used; any later one stays literal. If the template has none, it
        // is shown unchanged and the days count does not appear at all.
        val idx = template.indexOf("%@")
        if (idx == -1) {
            append(template)
        } else {
            // Example: "Unlock in %@!" gives idx 10, so "Unlock in " is appended, then the bold
            // days text, then substring(12), which is "!". The offset of 2 skips exactly the
            // two-character placeholder.
            append(template.substring(0, idx))
            // The span's fully opaque color overrides the Text's 0.5-alpha color for this range
            // only, so the days count stands out against the dimmer sentence.
            withStyle(SpanStyle(color = AppColors.whiteFEFEFE, fontWeight = FontWeight.Bold)) {
                append(bold)
            }
            append(template.substring(idx + 2))
        }
    }

@Preview
@Composable
private fun IntimateAgeRecapInactiveLastScreenPreview() {
    // A fixed sample count, so the preview shows the spliced bold fragment.
    IntimateAgeRecapInactiveLastScreen(daysUntilUnlock = 14)
}
