/*
 * Builds the Compose pieces of an intro screen: a full-size background image, a centred
 * illustration, a title over three icon-and-text rows, and a full-width pill button. An
 * IntimateAgeIntroUiProps value decides the background drawable, the horizontal and bottom
 * padding, and whether the button clears the navigation bar. The illustration is a ColumnScope
 * extension because it claims a weighted share of its parent Column's height. The two internal
 * weights let a caller balance that share against its own spacers, as the image preview does.
 * Every preview builds its props from the PopUp launch mode.
 */
package com.fensanix.kegel.feature.intimateage.intro.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.intimateage.intro.presentation.model.IntimateAgeIntroStoryLaunchMode
import com.fensanix.kegel.feature.intimateage.intro.presentation.model.toUiProps
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTheme
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.intro.presentation.model.IntimateAgeIntroUiProps

/**
 * With the image preview's layout (a 1f spacer, the image at 1f, then this gap), the total weight
 * is 2.18. The image gets about 46% of the leftover height and the bottom gap about 8%.
 */
internal const val IntroBottomGapWeight = 0.18f
internal const val IntroVisualRegionWeight = 1f
/**
 * On a 360dp-wide region the illustration is 252dp wide.
 */
private const val ImageWidthFraction = 0.7f

// Title shrinks step by step from 32sp down to 18sp when it does not fit.
private val TitleAutosize = TextAutoSize.StepBased(
    minFontSize = Dimens.sp18,
    maxFontSize = Dimens.sp32,
)

@Composable
internal fun IntimateAgeIntroBackgroundGlow(
    uiProps: IntimateAgeIntroUiProps,
    modifier: Modifier = Modifier,
) {
    // The drawable comes from the props, so the launch mode decides which background is drawn.
    val backgroundPainter = painterResource(uiProps.backgroundDrawableRes)

    // Crop fills the whole area while keeping the aspect ratio, and TopCenter keeps the top edge
    // in view, so any overflow is cut from the bottom and sides. With a null description the image
    // is treated as decorative.
    Image(
        painter = backgroundPainter,
        contentDescription = null,
        modifier = modifier
            .fillMaxSize(),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Crop,
    )
}

@Composable
internal fun ColumnScope.IntimateAgeIntroImage() {
    // The weight gives this box its share of the parent Column's leftover height, and the image is
    // centred within that share.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .weight(IntroVisualRegionWeight),
        contentAlignment = Alignment.Center,
    ) {
        // Fit scales the image to at most 70% of the box width without cropping, keeping its
        // aspect ratio.
        Image(
            painter = painterResource(R.drawable.intimate_age_img),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(ImageWidthFraction),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
internal fun IntimateAgeIntroTextContent(
    uiProps: IntimateAgeIntroUiProps,
    modifier: Modifier = Modifier,
) {
    // Padding from the props is applied here, and the title and the rows each add another space22
    // on both sides inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = uiProps.contentHorizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title stays within two lines at a fixed 36sp line height. The step-based autosize
        // picks a size between 32sp and 18sp that fits. The -0.02em spacing scales with the chosen
        // size, which is about -0.64sp at 32sp.
        Text(
            modifier = Modifier.padding(horizontal = Dimens.space22),
            text = stringResource(id = R.string.get_to_know_your_intimacy_age),
            fontSize = Dimens.sp32,
            fontFamily = AppTypography.roboto,
            fontWeight = FontWeight.Medium,
            lineHeight = Dimens.sp36,
            autoSize = TitleAutosize,
            textAlign = TextAlign.Center,
            color = AppColors.whiteF6F8FC,
            letterSpacing = (-0.02).em,
            maxLines = 2,
        )

        // Rows are aligned to the start edge, 24dp below the title, with 12dp spacers between
        // them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.space22)
                .padding(top = Dimens.space24),
            horizontalAlignment = Alignment.Start,
        ) {
            IntroInfoRow(
                iconResId = R.drawable.ic_intimate_age_heart,
                text = stringResource(id = R.string.intimacy_age_popup_subtitle_1),
            )
            Spacer(modifier = Modifier.height(Dimens.space12))
            IntroInfoRow(
                iconResId = R.drawable.ic_intimate_age_dna,
                text = stringResource(id = R.string.intimacy_age_popup_subtitle_2),
            )
            Spacer(modifier = Modifier.height(Dimens.space12))
            IntroInfoRow(
                iconResId = R.drawable.ic_intimate_age_chart,
                text = stringResource(id = R.string.intimacy_age_popup_subtitle_3),
            )
        }
    }
}

@Composable
internal fun IntimateAgeIntroLearnMoreButton(
    uiProps: IntimateAgeIntroUiProps,
    onLearnMoreClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Order matters in this chain. All padding comes before the fixed 56dp height, so it surrounds
    // the visible pill and the pill itself stays 56dp tall.
    Button(
        onClick = onLearnMoreClicked,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = uiProps.contentHorizontalPadding)
            // Keeps the button above the navigation bar only when the screen asks for it.
            .then(
                if (uiProps.useNavigationBarsPaddingForButton) {
                    Modifier.navigationBarsPadding()
                } else {
                    Modifier
                },
            )
            .padding(horizontal = Dimens.space22)
            .padding(bottom = uiProps.buttonBottomPadding)
            .height(Dimens.size56),
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.whiteFEFEFE,
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = Dimens.size0,
        ),
    ) {
        // Inside Button's content, this is the RowScope, which is handed to the lambda so its
        // content can take part in the button's row layout.
        IntimateAgeIntroComponentLambdas.learnMoreTextLambda(this)
    }
}

@Composable
private fun IntroInfoRow(
    iconResId: Int,
    text: String,
) {
    // Shared layout for each of the three info rows: a fixed-size icon, a 12dp gap, then the text.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unspecified tint draws the icon in the drawable's own colours instead of the theme's
        // content colour.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size28),
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.width(Dimens.space12))
        // With weight 1f the text takes the width left after the icon and gap, so long lines wrap
        // instead of pushing the row wider. The letter spacing works out to 14sp × 0.01 = 0.14sp.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            fontSize = Dimens.sp14,
            fontFamily = AppTypography.roboto,
            fontWeight = FontWeight.Normal,
            lineHeight = Dimens.sp20,
            letterSpacing = Dimens.sp14 * 0.01,
            color = AppColors.whiteF6F8FC,
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF231620)
@Composable
private fun IntimateAgeIntroBackgroundGlowPreview() {
    AppTheme {
        IntimateAgeIntroBackgroundGlow(
            uiProps = IntimateAgeIntroStoryLaunchMode.PopUp.toUiProps(),
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Recreates the parent layout the illustration expects: a top spacer of weight 1, the weighted
 * image, then the bottom-gap spacer.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun IntimateAgeIntroImagePreview() {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(Dimens.screenContentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.weight(1f))
            IntimateAgeIntroImage()
            Spacer(modifier = Modifier.weight(IntroBottomGapWeight))
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun IntimateAgeIntroTextContentPreview() {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.screenContentPadding),
        ) {
            // PopUp props supply the horizontal padding used by the text block.
            IntimateAgeIntroTextContent(uiProps = IntimateAgeIntroStoryLaunchMode.PopUp.toUiProps())
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun IntimateAgeIntroLearnMoreButtonPreview() {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.screenContentPadding),
        ) {
            // The empty callback makes the button render without doing anything when tapped.
            IntimateAgeIntroLearnMoreButton(
                uiProps = IntimateAgeIntroStoryLaunchMode.PopUp.toUiProps(),
                onLearnMoreClicked = {},
            )
        }
    }
}
