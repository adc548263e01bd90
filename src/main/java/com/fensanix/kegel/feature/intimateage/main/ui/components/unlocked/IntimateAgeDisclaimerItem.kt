/*
 * Shows the localized disclaimer string as one full-width text block in the theme's off-white
 * color at 30% opacity, using small Roboto type. A preview renders it with extra horizontal
 * padding.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

/**
 * Full-width disclaimer line shown in the Unlocked state.
 */
@Composable
fun IntimateAgeDisclaimerItem(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then fillMaxWidth and space20 padding on all sides. Any
    // padding the caller passes therefore sits outside the text's own inset.
    Text(
        text = stringResource(R.string.ia_disclaimer),
        modifier = modifier
            .fillMaxWidth()
            .padding(Dimens.space20),
        color = AppColors.whiteF6F8FC.copy(alpha = 0.3f),
        style = TextStyle(
            fontSize = Dimens.sp12,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTypography.roboto,
            lineHeight = Dimens.sp19
        )
    )
}

@NavigationBarPreview
@Composable
private fun IntimateAgeDisclaimerItemPreview() {
    // The preview's horizontal space16 padding stacks with the component's own space20 padding, so
    // the text is inset by both on each side.
    IntimateAgeDisclaimerItem(
        modifier = Modifier.padding(horizontal = Dimens.space16)
    )
}
