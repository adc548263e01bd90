/*
 * Wraps content in a theme that overrides the Material 3 ripple for every composable beneath it.
 */
package com.fensanix.kegel.core.ui.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // RippleAlpha takes dragged, focused, hovered and pressed alpha in that order, so drag and
    // press ripples draw at 0.8 and focus and hover at 0.5.
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            color = AppColors.darkGreyBlue,
            rippleAlpha = RippleAlpha(
                0.8f,
                0.5f,
                0.5f,
                0.8f
            )
        ),
        content = content
    )
}
