/*
 * Maps each launch mode to fixed layout values for the intro: background drawable, side padding
 * and button placement.
 */
package com.fensanix.kegel.feature.intimateage.intro.presentation.model

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.Dimens

internal fun IntimateAgeIntroStoryLaunchMode.toUiProps(): IntimateAgeIntroUiProps = when (this) {
    // PopUp content runs edge to edge (space0), and the button ignores navigation-bar insets,
    // sitting space24 from the bottom.
    IntimateAgeIntroStoryLaunchMode.PopUp -> IntimateAgeIntroUiProps(
        backgroundDrawableRes = R.drawable.img_intimate_age_intro_ellipsize,
        contentHorizontalPadding = Dimens.space0,
        useNavigationBarsPaddingForButton = false,
        buttonBottomPadding = Dimens.space24,
    )

    // FullScreen insets content by space20 and lifts the button above the navigation bars, plus
    // space32.
    IntimateAgeIntroStoryLaunchMode.FullScreen -> IntimateAgeIntroUiProps(
        backgroundDrawableRes = R.drawable.img_intimate_age_intro_training_ellipsize,
        contentHorizontalPadding = Dimens.space20,
        useNavigationBarsPaddingForButton = true,
        buttonBottomPadding = Dimens.space32,
    )
}
