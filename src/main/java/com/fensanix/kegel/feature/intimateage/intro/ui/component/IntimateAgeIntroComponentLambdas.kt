/*
 * Holds ready-made composable lambdas that draw pieces of the intimate-age intro, so each piece
 * can be passed wherever a composable slot is expected. The background glow, text content and
 * learn-more button lambdas all build their props from IntimateAgeIntroStoryLaunchMode.PopUp
 * through toUiProps, so their look is fixed to that mode. The image and learn-more text lambdas
 * take scope receivers and read no launch mode.
 */
package com.fensanix.kegel.feature.intimateage.intro.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.intro.presentation.model.IntimateAgeIntroStoryLaunchMode
import com.fensanix.kegel.feature.intimateage.intro.presentation.model.toUiProps

internal object IntimateAgeIntroComponentLambdas {

    /**
     * toUiProps runs inside the lambda, so the props are rebuilt on every composition rather than
     * stored once in the object.
     */
    val backgroundGlowLambda: @Composable () -> Unit = {
        IntimateAgeIntroBackgroundGlow(
            uiProps = IntimateAgeIntroStoryLaunchMode.PopUp.toUiProps(),
        )
    }

    // The clock image is capped at 70% of the available width in both dimensions.
    val imageLambda: @Composable BoxWithConstraintsScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_intimate_age_clock),
            contentDescription = null,
            modifier = Modifier
                .sizeIn(
                    maxWidth = maxWidth * 0.7f,
                    maxHeight = maxWidth * 0.7f,
                )
                .fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }

    /**
     * Places the image at the top-start of a column that fills its bounds, and calls
     * IntimateAgeIntroImage with no arguments.
     */
    val imageColumnLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            IntimateAgeIntroImage()
        }
    }

    val textContentLambda: @Composable () -> Unit = {
        IntimateAgeIntroTextContent(
            uiProps = IntimateAgeIntroStoryLaunchMode.PopUp.toUiProps(),
        )
    }

    /**
     * The RowScope receiver means this lambda can only be invoked from Row content. Letter spacing
     * is 1% of Dimens.sp18, the same value used for the font size.
     */
    val learnMoreTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.learn_more),
            color = AppColors.dark0D0D0F,
            fontSize = Dimens.sp18,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTypography.roboto,
            style = TextStyle(letterSpacing = Dimens.sp18 * 0.01),
        )
    }

    /**
     * onLearnMoreClicked is an empty lambda, so a tap on the button drawn here triggers no action.
     */
    val learnMoreButtonLambda: @Composable () -> Unit = {
        IntimateAgeIntroLearnMoreButton(
            uiProps = IntimateAgeIntroStoryLaunchMode.PopUp.toUiProps(),
            onLearnMoreClicked = {},
        )
    }
}
