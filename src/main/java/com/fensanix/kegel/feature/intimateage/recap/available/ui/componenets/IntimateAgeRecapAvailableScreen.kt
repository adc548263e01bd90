/*
 * Draws a full-screen recap screen in Compose from caller-supplied image and string resources,
 * forwarding two click callbacks and holding no state of its own. The public screen stacks layers
 * in a Box: a dark fill, a cropped backdrop, a per-recap illustration in the lower part, then a
 * top block and a bottom pill button. The top block holds a header tag, a close button, and an
 * auto-sized title and subtitle. Previews render the day 7, 14 and 21 variants at 360x640 and
 * 320x568 dp.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.ui.componenets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

/**
 * Caller passes resource ids and callbacks, and both clicks are forwarded unchanged to the private
 * pieces below.
 */
@Composable
internal fun IntimateAgeRecapAvailableScreen(
    @DrawableRes imageDrawableRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    @StringRes buttonLabelRes: Int,
    onCloseClicked: () -> Unit,
    onPrimaryButtonClicked: () -> Unit,
) {
    // Box draws children in declaration order, so the backdrop, the illustration, the text block
    // and the button each paint over the ones before.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
    ) {
        // Crop fills the screen while keeping aspect ratio, and BottomCenter keeps the image's
        // bottom edge visible when the sides or top are cut.
        Image(
            painter = painterResource(id = R.drawable.img_intimate_age_recap_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alignment = Alignment.BottomCenter,
        )

        // The spacer and illustration split the Column's height in the ratio 0.85 to 1.20. If that
        // height is 640dp, the spacer gets about 265dp and the illustration about 375dp.
        Column {
            Spacer(modifier = Modifier.weight(0.85f))
            // FillBounds stretches the illustration to exactly its weighted slot, so its aspect
            // ratio is not preserved.
            Image(
                painter = painterResource(id = imageDrawableRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1.20f),
                contentScale = ContentScale.FillBounds,
                alignment = Alignment.BottomCenter,
            )
        }
        // The text block and button are aligned independently inside the Box rather than stacked,
        // so neither reserves space for the other.
        IntimateAgeRecapContent(
            titleRes = titleRes,
            subtitleRes = subtitleRes,
            onCloseClicked = onCloseClicked,
            modifier = Modifier.align(Alignment.TopCenter),
        )
        IntimateAgeRecapPrimaryButton(
            labelRes = buttonLabelRes,
            onClick = onPrimaryButtonClicked,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}

/**
 * The modifier precedes onCloseClicked, so callers pass the callback by name, as the screen does.
 */
@Composable
private fun IntimateAgeRecapContent(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
) {
    // statusBarsPadding keeps the title area below the system status bar, and the extra 16dp is
    // added after that inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(top = Dimens.space16),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The tag is bottom-centered under 32dp of padding and the close button sits top-end, so
        // the two overlap in the same row without pushing each other sideways.
        Box(modifier = Modifier.fillMaxWidth()) {
            IntimateAgeRecapHeaderTag(
                modifier = Modifier
                    .padding(top = Dimens.space32)
                    .align(Alignment.BottomCenter),
            )
            IntimateAgeRecapCloseButton(
                onCloseClicked = onCloseClicked,
                modifier = Modifier.align(Alignment.TopEnd),
            )
        }
        Spacer(modifier = Modifier.height(Dimens.space16))
        // StepBased auto-size tries sizes from 24 to 40sp and keeps the largest that fits the
        // width within TITLE_MAX_LINES. Line height is 1.2em of the chosen size, so 48sp at 40sp.
        // Letter spacing stays -0.9sp at every size.
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier.padding(horizontal = Dimens.space28),
            style = TextStyle(
                lineBreak = LineBreak.Simple,
                hyphens = Hyphens.Auto,
            ),
            autoSize = TextAutoSize.StepBased(
                minFontSize = Dimens.sp24,
                maxFontSize = Dimens.sp40,
            ),
            color = AppColors.whiteF6F8FC,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.SFProText,
            letterSpacing = (-0.9).sp,
            textAlign = TextAlign.Center,
            lineHeight = 1.2.em,
            maxLines = TITLE_MAX_LINES,
        )
        Spacer(modifier = Modifier.height(Dimens.space16))
        // The subtitle auto-sizes between 10 and 16sp within SUBTITLE_MAX_LINES, and its 1.4em
        // line height gives 22.4sp at 16sp. Its text is the title color at half alpha.
        Text(
            text = stringResource(id = subtitleRes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.space30),
            autoSize = TextAutoSize.StepBased(
                minFontSize = Dimens.sp10,
                maxFontSize = Dimens.sp16,
            ),
            color = AppColors.whiteF6F8FC.copy(alpha = 0.5f),
            fontWeight = FontWeight.Normal,
            fontFamily = AppTypography.SFProText,
            letterSpacing = (-0.16).sp,
            textAlign = TextAlign.Center,
            lineHeight = 1.4.em,
            maxLines = SUBTITLE_MAX_LINES,
        )
    }
}

/**
 * The icon has a fixed 48dp size and sits 8dp in from the end edge.
 */
@Composable
private fun IntimateAgeRecapCloseButton(
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onCloseClicked,
        modifier = modifier
            .padding(end = Dimens.space8)
            .size(Dimens.size48),
        content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) },
    )
}

@Composable
private fun IntimateAgeRecapPrimaryButton(
    @StringRes labelRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // navigationBarsPadding comes first, so the 36dp bottom margin is measured above the
    // navigation bar inset. The 100dp corner radius exceeds half the 56dp height, and Compose
    // clamps it to 28dp, giving a full pill. The clip and the shape use the same radius, so the
    // click ripple follows that outline.
    Button(
        onClick = onClick,
        modifier = modifier
            .navigationBarsPadding()
            .padding(
                start = Dimens.space22,
                end = Dimens.space22,
                bottom = Dimens.space36,
            )
            .fillMaxWidth()
            .height(Dimens.size56)
            .clip(shape = RoundedCornerShape(size = 100.dp)),
        shape = RoundedCornerShape(size = 100.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.whiteFEFEFE,
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
        ),
    ) {
        // Letter spacing is 1% of the 18sp font size, so 0.18sp.
        Text(
            text = stringResource(id = labelRes),
            color = AppColors.dark0D0D0F,
            fontSize = Dimens.sp18,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTypography.roboto,
            letterSpacing = Dimens.sp18 * 0.01,
        )
    }
}

/**
 * Preview at 360x640 dp with the day 14 resources.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 640)
@Composable
private fun IntimateAgeRecapAvailableScreenPreview() {
    IntimateAgeRecapAvailableScreen(
        imageDrawableRes = R.drawable.img_intimate_age_14,
        titleRes = R.string.recap_day14_title,
        subtitleRes = R.string.recap_progress_subtitle_14_days,
        buttonLabelRes = R.string.recap_open_action,
        onCloseClicked = {},
        onPrimaryButtonClicked = {},
    )
}

/**
 * Preview on the smaller 320x568 dp canvas, where the auto-sized title and subtitle shrink
 * furthest, using the day 7 resources.
 */
@Preview(showBackground = true, widthDp = 320, heightDp = 568)
@Composable
private fun IntimateAgeRecapAvailableScreenLowDpi7Preview() {
    IntimateAgeRecapAvailableScreen(
        imageDrawableRes = R.drawable.img_intimate_age_7,
        titleRes = R.string.recap_day7_title,
        subtitleRes = R.string.recap_progress_subtitle,
        buttonLabelRes = R.string.recap_open_action,
        onCloseClicked = {},
        onPrimaryButtonClicked = {},
    )
}

@Preview(showBackground = true, widthDp = 320, heightDp = 568)
@Composable
private fun IntimateAgeRecapAvailableScreenLowDpi14Preview() {
    IntimateAgeRecapAvailableScreen(
        imageDrawableRes = R.drawable.img_intimate_age_14,
        titleRes = R.string.recap_day14_title,
        subtitleRes = R.string.recap_progress_subtitle_14_days,
        buttonLabelRes = R.string.recap_open_action,
        onCloseClicked = {},
        onPrimaryButtonClicked = {},
    )
}

@Preview(showBackground = true, widthDp = 320, heightDp = 568)
@Composable
private fun IntimateAgeRecapAvailableScreenLowDpi21Preview() {
    IntimateAgeRecapAvailableScreen(
        imageDrawableRes = R.drawable.img_intimate_age_21,
        titleRes = R.string.recap_day21_title,
        subtitleRes = R.string.recap_day21_subtitle,
        buttonLabelRes = R.string.recap_open_action,
        onCloseClicked = {},
        onPrimaryButtonClicked = {},
    )
}

@Preview(showBackground = true, widthDp = 360, heightDp = 640)
@Composable
private fun IntimateAgeRecapAvailableScreenHiDpiPreview() {
    IntimateAgeRecapAvailableScreen(
        imageDrawableRes = R.drawable.img_intimate_age_7,
        titleRes = R.string.recap_day7_title,
        subtitleRes = R.string.recap_progress_subtitle,
        buttonLabelRes = R.string.recap_open_action,
        onCloseClicked = {},
        onPrimaryButtonClicked = {},
    )
}

/**
 * Near-black fill shown behind the backdrop wherever that image does not cover it.
 */
private val backgroundColor = Color(0xFF010101)
/**
 * Line caps passed to the auto-sized texts. Auto-size shrinks the font until the text fits within
 * these many lines.
 */
private const val SUBTITLE_MAX_LINES = 3
private const val TITLE_MAX_LINES = 2
