/*
 * Draws a full-screen intro story for the intimate age feature. A dark Box holds a background
 * layer, with a Column stacked on top of it. The Column shows a top row with a badge and a close
 * button, then an image, text and a learn-more button. The view state's launch mode is turned once
 * into UI props, and the background, text and button all share them. The screen keeps no state of
 * its own and passes both clicks straight to the caller's callbacks.
 */
package com.fensanix.kegel.feature.intimateage.intro.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.intro.presentation.model.IntimateAgeIntroStoryLaunchMode
import com.fensanix.kegel.feature.intimateage.intro.presentation.model.IntimateAgeIntroStoryViewState
import com.fensanix.kegel.feature.intimateage.intro.presentation.model.toUiProps

@Composable
fun IntimateAgeIntroStoriesScreen(
    state: IntimateAgeIntroStoryViewState,
    onCloseClicked: () -> Unit,
    onLearnMoreClicked: () -> Unit,
) {
    // Computed once per composition from the launch mode, so the background, text and button all
    // follow the same mode.
    val props = state.launchMode.toUiProps()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.dark0E1013),
        contentAlignment = Alignment.TopStart
    ) {
        // Placed first in the Box so it draws beneath the Column, which is laid over it at full
        // size.
        IntimateAgeIntroBackgroundGlow(props)

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Despite its name, this row sits at the top of the Column and applies the status-bar
            // inset for the whole screen.
            IntimateAgeIntroScreenFooterComponent(onCloseClicked = onCloseClicked)
            Spacer(Modifier.height(Dimens.space16))
            IntimateAgeIntroImage()
            Spacer(Modifier.height(Dimens.space16))
            IntimateAgeIntroTextContent(props)
            // This is the only weighted child among those shown, so it takes all leftover height
            // whatever its weight value, which pushes the button to the bottom. On short screens
            // with tall content it collapses to zero.
            Spacer(Modifier.weight(0.18f))
            IntimateAgeIntroLearnMoreButton(props, onLearnMoreClicked)
        }
    }
}

@Composable
private fun IntimateAgeIntroScreenFooterComponent(
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(start = Dimens.space16, top = Dimens.space16, end = Dimens.space16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // This 48dp spacer balances the 48dp close button on the right, so the weighted badge box
        // centres on the full row width rather than on the left part.
        Spacer(Modifier.width(Dimens.size48))
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(top = Dimens.space20),
            contentAlignment = Alignment.Center,
        ) {
            // The gradient background is applied before the padding, so the gradient also fills
            // the padded area around the label.
            Text(
                text = stringResource(R.string.new_feature),
                modifier = Modifier
                    .background(
                        brush = Brush.horizontalGradient(listOf(AppColors.blue00C1E7, AppColors.green00E194)),
                        shape = RoundedCornerShape(Dimens.radius4),
                    )
                    .padding(horizontal = Dimens.space10, vertical = Dimens.space6),
                color = AppColors.whiteFEFEFE,
                fontSize = Dimens.sp12,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.roboto,
            )
        }
        // Its size must match the leading spacer. Changing only one of them moves the badge off
        // centre.
        IconButton(onClick = onCloseClicked, modifier = Modifier.size(Dimens.size48)) {
            Icon(
                painter = painterResource(R.drawable.ic_intro_close_circle),
                contentDescription = "Close",
                tint = AppColors.whiteFEFEFE
            )
        }
    }
}

@Preview
@Composable
fun IntimateAgeIntroStoriesScreenPreview() {
    // Every preview uses FullScreen mode, so the props for other launch modes never appear here.
    val state = IntimateAgeIntroStoryViewState(IntimateAgeIntroStoryLaunchMode.FullScreen)
    IntimateAgeIntroStoriesScreen(state, onCloseClicked = { }, onLearnMoreClicked = { })
}

/**
 * Renders a smaller, lower-density device to check that the weighted spacer still leaves the
 * button on screen.
 */
@Preview(device = "spec:width=411dp,height=731dp,dpi=320")
@Composable
fun IntimateAgeIntroStoriesScreenLowDpiPreview() {
    val state = IntimateAgeIntroStoryViewState(IntimateAgeIntroStoryLaunchMode.FullScreen)
    IntimateAgeIntroStoriesScreen(state, onCloseClicked = { }, onLearnMoreClicked = { })
}

/**
 * Renders a taller, higher-density device, where the weighted spacer opens a larger gap above the
 * button.
 */
@Preview(device = "spec:width=430dp,height=920dp,dpi=420")
@Composable
fun IntimateAgeIntroStoriesScreenHiDpiPreview() {
    val state = IntimateAgeIntroStoryViewState(IntimateAgeIntroStoryLaunchMode.FullScreen)
    IntimateAgeIntroStoriesScreen(state, onCloseClicked = { }, onLearnMoreClicked = { })
}
