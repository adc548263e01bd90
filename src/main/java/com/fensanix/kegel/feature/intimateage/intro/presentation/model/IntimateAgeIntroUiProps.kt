/*
 * Plain layout values: a drawable resource id, two Dp paddings and a navigation-bar padding flag.
 */
package com.fensanix.kegel.feature.intimateage.intro.presentation.model

import androidx.compose.ui.unit.Dp

internal data class IntimateAgeIntroUiProps(
    val backgroundDrawableRes: Int,
    val contentHorizontalPadding: Dp,
    val useNavigationBarsPaddingForButton: Boolean,
    val buttonBottomPadding: Dp
)
