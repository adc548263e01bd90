/*
 * Renders a full-width tappable card with a cropped background image, a one-line title and a
 * two-line subtitle on the left, and a pill-shaped gradient button on the right. The card and the
 * button receive the same onClick, so a tap anywhere on the card, including the button, triggers
 * one action. Text shrinks stepwise within fixed bounds so longer strings still fit the card's
 * fixed proportions.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTheme
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

/**
 * Sets the subtitle color's alpha to 0.7, so the subtitle reads dimmer than the title.
 */
private const val SubtitleAlpha = 0.7f
/**
 * Shared by the background, border and image clip so all three follow one outline; changing only
 * one would let the image or fill show past the border corners.
 */
private val cardShape = RoundedCornerShape(Dimens.radius20)
/**
 * A 50 percent corner radius fully rounds the short sides, giving a pill whatever size the button
 * measures.
 */
private val buttonShape = RoundedCornerShape(50)
/**
 * Built once at file level, so every recomposition reuses the same left-to-right green-to-blue
 * brush.
 */
private val UpdateButtonGradient = Brush.horizontalGradient(
    listOf(AppColors.green00E194, AppColors.blue00C1E7)
)

@Composable
fun IntimateAgeRecountItemComponent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes first, so the margins sit outside the background, border and click area; the
    // remaining width sets the height through aspectRatio, e.g. 328 dp wide gives about 91 dp
    // tall.
    Box(
        modifier = modifier
            .padding(
                start = Dimens.space16,
                end = Dimens.space16,
                bottom = Dimens.space16,
            )
            .fillMaxWidth()
            .aspectRatio(3.6f)
            .background(color = AppColors.darkFour, shape = cardShape)
            .border(width = Dimens.size1, color = AppColors.white10, shape = cardShape)
            .clickable(onClick = onClick),
    ) {
        // Decorative, hence no content description; Crop fills the card and BottomCenter keeps the
        // image's bottom edge visible. The clip is needed because a shaped background does not
        // clip children.
        Image(
            painter = painterResource(id = R.drawable.img_intimate_age_recount_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(cardShape),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.Crop,
        )
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.space20, vertical = Dimens.space20),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all width left after the spacer and button, so the button
            // keeps its natural size and the text adapts instead.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Picks the largest size from 20 sp down to 14 sp that fits on one line.
                Text(
                    text = stringResource(R.string.recount_title),
                    color = AppColors.whiteFEFEFE,
                    autoSize = androidx.compose.foundation.text.TextAutoSize.StepBased(
                        minFontSize = Dimens.sp14,
                        maxFontSize = Dimens.sp20,
                    ),
                    maxLines = 1,
                    style = TextStyle(
                        fontFamily = AppTypography.roboto,
                        fontWeight = FontWeight.Medium,
                        fontSize = Dimens.sp20,
                        lineHeight = Dimens.sp20,
                        letterSpacing = (-0.3).sp,
                    ),
                )
                Spacer(modifier = Modifier.height(Dimens.space6))
                // Same stepwise fitting over up to two lines, between 10 and 14 sp.
                Text(
                    text = stringResource(R.string.recount_subtitle),
                    color = AppColors.whiteF6F8FC.copy(alpha = SubtitleAlpha),
                    autoSize = androidx.compose.foundation.text.TextAutoSize.StepBased(
                        minFontSize = Dimens.sp10,
                        maxFontSize = Dimens.sp14,
                    ),
                    maxLines = 2,
                    style = TextStyle(
                        fontFamily = AppTypography.roboto,
                        fontWeight = FontWeight.Normal,
                        fontSize = Dimens.sp14,
                        lineHeight = Dimens.sp16,
                        letterSpacing = (-0.1).sp,
                    ),
                )
            }
            Spacer(modifier = Modifier.width(Dimens.space16))
            // Reuses the card's onClick, so the button adds no separate action.
            UpdateButton(onClick = onClick)
        }
    }
}

@Composable
private fun UpdateButton(onClick: () -> Unit) {
    // Clip precedes background and clickable so both the gradient and the ripple stay inside the
    // pill; padding comes last, so it lies inside the tappable area.
    Box(
        modifier = Modifier
            .clip(buttonShape)
            .background(brush = UpdateButtonGradient)
            .clickable(onClick = onClick)
            .padding(
                horizontal = Dimens.space24,
                vertical = Dimens.space12,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.update),
            color = AppColors.whiteFEFEFE,
            autoSize = androidx.compose.foundation.text.TextAutoSize.StepBased(
                minFontSize = Dimens.sp12,
                maxFontSize = Dimens.sp16,
            ),
            maxLines = 1,
            style = TextStyle(
                fontFamily = AppTypography.SFProText,
                fontWeight = FontWeight.SemiBold,
                fontSize = Dimens.sp16,
                lineHeight = Dimens.sp20,
                letterSpacing = (-0.4).sp,
            ),
        )
    }
}

/**
 * The empty lambda makes taps do nothing in the preview.
 */
@Preview
@Composable
private fun IntimateAgeRecountItemComponentPreview() {
    AppTheme {
        IntimateAgeRecountItemComponent(onClick = { })
    }
}
