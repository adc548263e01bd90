/*
 * Shows a full-screen card pop-up that introduces a feature. The state's launch mode is turned
 * into UI props, and those props drive the background glow, the text block and the learn-more
 * button. A top row holds a gradient label and a close button. The composable keeps no state of
 * its own. Both clicks go straight to the caller's callbacks. Three previews render the pop-up
 * launch mode on different devices.
 */
package com.fensanix.kegel.feature.intimateage.intro.ui.component

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.intro.presentation.model.IntimateAgeIntroStoryLaunchMode
import com.fensanix.kegel.feature.intimateage.intro.presentation.model.IntimateAgeIntroStoryViewState
import com.fensanix.kegel.feature.intimateage.intro.presentation.model.toUiProps

/**
 * Stateless entry point. It reads only the launch mode from the state, and the caller decides what
 * closing or learning more does.
 */
@Composable
fun IntimateAgeIntroStoriesPopUp(
    state: IntimateAgeIntroStoryViewState,
    onCloseClicked: () -> Unit,
    onLearnMoreClicked: () -> Unit,
) {
    // The props are derived once per recomposition and handed to three children, so the glow, the
    // text and the button always reflect the same launch mode.
    val props = state.launchMode.toUiProps()

    // The bottom padding is twice the top padding, so the card ends further from the bottom edge
    // than from the top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.space16)
            .padding(top = Dimens.space16, bottom = Dimens.space32),
        contentAlignment = Alignment.TopStart
    ) {
        // Elevation is zero, so the card's outline comes only from the thin translucent border
        // against the dark container.
        Card(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(Dimens.radius38),
            colors = CardDefaults.cardColors(containerColor = AppColors.dark0E1013),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(Dimens.size1, AppColors.white10)
        ) {
            // A Box draws its children in call order. The glow is added first, so it sits behind
            // the column content.
            Box(modifier = Modifier.fillMaxSize()) {

                IntimateAgeIntroBackgroundGlow(props)

                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    IntimateAgeIntroPopUpFooterComponent(
                        onCloseClicked = onCloseClicked
                    )

                    Spacer(modifier = Modifier.height(Dimens.space16))

                    IntimateAgeIntroImage()

                    Spacer(modifier = Modifier.height(Dimens.space16))

                    IntimateAgeIntroTextContent(props)

                    // A Column shares its leftover height among weighted children in proportion to
                    // their weights. If this spacer is the only weighted child, it takes all
                    // remaining height whatever the 0.18 value is, which pushes the learn-more
                    // button to the bottom of the card.
                    Spacer(modifier = Modifier.weight(0.18f))

                    IntimateAgeIntroLearnMoreButton(
                        uiProps = props,
                        onLearnMoreClicked = onLearnMoreClicked
                    )
                }
            }
        }
    }
}

/**
 * Top row of the card: an empty slot on the left, a centred label and a close button on the right.
 */
@Composable
private fun IntimateAgeIntroPopUpFooterComponent(
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.space16,
                top = Dimens.space16,
                end = Dimens.space16
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This slot is as wide as the 48dp close button on the other side. Because both sides
        // match, the weighted label area is centred on the row rather than shifted left.
        Spacer(modifier = Modifier.size(Dimens.size48))

        // Weight 1f gives this box all the width between the two 48dp ends, so the label centres
        // within that span.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // The background comes before the padding in the modifier chain, so the gradient and
            // rounded shape cover the padded area around the text.
            Text(
                text = stringResource(R.string.new_feature),
                modifier = Modifier
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                AppColors.blue00C1E7,
                                AppColors.green00E194
                            )
                        ),
                        shape = RoundedCornerShape(Dimens.radius4)
                    )
                    .padding(horizontal = Dimens.space10, vertical = Dimens.space6),
                color = AppColors.whiteFEFEFE,
                fontSize = Dimens.sp12,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.roboto
            )
        }

        // The button is sized to 48dp to match the left spacer, which keeps the row symmetric.
        IconButton(
            onClick = onCloseClicked,
            modifier = Modifier.size(Dimens.size48)
        ) {
           Icon(
               painter = painterResource(R.drawable.ic_close),
               contentDescription = null,
               tint = AppColors.white40
           )
        }
    }
}

@Preview(showBackground = true, device = Devices.PIXEL_9)
@Composable
fun IntimateAgeIntroStoriesPopUpHiDpiPreview() {
    IntimateAgeIntroStoriesPopUp(
        state = IntimateAgeIntroStoryViewState(
            launchMode = IntimateAgeIntroStoryLaunchMode.PopUp
        ),
        onCloseClicked = { },
        onLearnMoreClicked = { }
    )
}

@Preview(showBackground = true, device = Devices.PIXEL_9)
@Composable
fun IntimateAgeIntroStoriesPopUpPreview() {
    IntimateAgeIntroStoriesPopUp(
        state = IntimateAgeIntroStoryViewState(
            launchMode = IntimateAgeIntroStoryLaunchMode.PopUp
        ),
        onCloseClicked = { },
        onLearnMoreClicked = { }
    )
}

/**
 * Same pop-up state as the other previews, on a Pixel 4 device profile, to check the layout at
 * that screen size.
 */
@Preview(showBackground = true, device = Devices.PIXEL_4)
@Composable
fun IntimateAgeIntroStoriesPopUpLowDpiPreview() {
    IntimateAgeIntroStoriesPopUp(
        state = IntimateAgeIntroStoryViewState(
            launchMode = IntimateAgeIntroStoryLaunchMode.PopUp
        ),
        onCloseClicked = { },
        onLearnMoreClicked = { }
    )
}
