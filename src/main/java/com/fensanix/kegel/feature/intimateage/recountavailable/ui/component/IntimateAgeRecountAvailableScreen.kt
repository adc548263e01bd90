/*
 * Draws a full-screen prompt that a recount is available: a scaled decorative background sits
 * behind a column with a close button, header tag, title, subtitle, hourglass image and a
 * pill-shaped action button. The public composable holds no state and only forwards its two
 * callbacks, close to the top-end icon and the survey action to the bottom button. Text and fixed
 * spacers take their natural height, while the height left over is shared among weighted spacers
 * and the hourglass box, so the image grows or shrinks with screen height. Private constants at
 * the end tune the shape, title size range and weights.
 */
package com.fensanix.kegel.feature.intimateage.recountavailable.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTheme
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.recap.available.ui.componenets.IntimateAgeRecapHeaderTag

@Composable
fun IntimateAgeRecountAvailableScreen(
    onCloseClicked: () -> Unit,
    onTakeFinalSurveyClicked: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Scale is a draw-time transform, so the image still measures as the full Box but is drawn
        // 1.26 times larger around its centre and overflows the edges; a null contentDescription
        // leaves it out of accessibility.
        Image(
            painter = painterResource(R.drawable.img_intimate_age_recount_available),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .scale(1.26f),
            contentScale = ContentScale.FillWidth,
        )

        // System bar paddings apply only to this Column, so the background image still runs edge
        // to edge behind the status and navigation bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = Dimens.space20),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Aligning to End overrides the Column's centred alignment for this child only.
            CloseButton(
                onClick = onCloseClicked,
                modifier = Modifier.align(Alignment.End),
            )
            IntimateAgeRecapHeaderTag()
            Spacer(modifier = Modifier.height(Dimens.space20))
            TitleText()
            Spacer(modifier = Modifier.height(Dimens.space16))
            SubtitleText()
            // Leftover height is split in the ratio 1 : 8 : 1 : 1.1 (total 11.1). For example, 555
            // dp left gives 50 dp above and below the hourglass, 400 dp to the hourglass and 55 dp
            // under the button.
            Spacer(modifier = Modifier.weight(HeroSpacerWeight))
            HourglassImage(modifier = Modifier.weight(HourglassWeight))
            Spacer(modifier = Modifier.weight(HeroSpacerWeight))
            TakeFinalSurveyButton(onClick = onTakeFinalSurveyClicked)
            Spacer(modifier = Modifier.weight(BottomSpacerWeight))
        }
    }
}

@Composable
private fun CloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes before size, so the 12 dp gap sits outside the 48 dp touch target rather than
    // shrinking it.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(top = Dimens.space12)
            .size(Dimens.size48),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.content_description_close),
            tint = AppColors.white,
        )
    }
}

@Composable
private fun TitleText() {
    // No fontSize is given because autoSize picks the largest step from 24 to 40 sp, in 1 sp
    // steps, that fits within two lines.
    Text(
        text = stringResource(R.string.age_recount_available),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.space4),
        color = AppColors.whiteF6F8FC,
        autoSize = TitleAutoSize,
        fontFamily = AppTypography.roboto,
        fontWeight = FontWeight.Medium,
        letterSpacing = (-0.03f).em,
        textAlign = TextAlign.Center,
        maxLines = 2,
    )
}

@Composable
private fun SubtitleText() {
    // Alpha is applied as a layer modifier, which dims the whole rendered text to 60% rather than
    // changing its colour value.
    Text(
        text = stringResource(R.string.age_recount_description),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.space4)
            .alpha(SubtitleAlpha),
        color = AppColors.whiteF6F8FC,
        fontSize = Dimens.sp16,
        fontFamily = AppTypography.SFProText,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.01f).em,
        textAlign = TextAlign.Center,
        lineHeight = Dimens.sp25,
    )
}

@Composable
private fun HourglassImage(
    modifier: Modifier = Modifier,
) {
    // The caller's weight fixes this Box's height. The image fills that height and 72% of the
    // width, and Fit keeps its aspect ratio, so the smaller of the two limits sets the drawn size.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_intimate_age_clock),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(ImageWidthFraction)
                .fillMaxHeight(),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
private fun TakeFinalSurveyButton(
    onClick: () -> Unit,
) {
    // A 100 dp corner radius is more than half the 56 dp height, so both ends are drawn fully
    // round. Zero default elevation keeps the button flat.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.space4)
            .height(Dimens.size56),
        shape = ButtonShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.whiteFEFEFE,
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = Dimens.size0,
        ),
    ) {
        Text(
            text = stringResource(R.string.button_take_final_survey),
            color = AppColors.dark0D0D0F,
            fontFamily = AppTypography.SFProText,
            fontSize = Dimens.sp18,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.01f).em,
            lineHeight = Dimens.sp25,
        )
    }
}

@Preview(
    name = "Age",
    showBackground = true,
)
@Composable
private fun IntimateAgeRecountAvailableScreenPreview() {
    AppTheme {
        // No-op callbacks let the layout render in the preview without navigation.
        IntimateAgeRecountAvailableScreen(
            onCloseClicked = {},
            onTakeFinalSurveyClicked = {},
        )
    }
}

private val ButtonShape = RoundedCornerShape(100.dp)
/**
 * Step-based range read by TitleText. Its minimum is the smallest size the title can shrink to
 * when two lines at larger sizes do not fit.
 */
private val TitleAutoSize = TextAutoSize.StepBased(
    minFontSize = Dimens.sp24,
    maxFontSize = Dimens.sp40,
    stepSize = 1.sp,
)

private const val ImageWidthFraction = 0.72f
/**
 * Weights are relative to one another and to the spacer weights, not absolute sizes; changing one
 * shifts every weighted slot in the column.
 */
private const val HourglassWeight = 8f
private const val HeroSpacerWeight = 1f
private const val BottomSpacerWeight = 1.1f
private const val SubtitleAlpha = 0.6f
