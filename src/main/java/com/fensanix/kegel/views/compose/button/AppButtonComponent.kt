/*
 * Draws a full-width, fixed-height rounded Material3 button with theme colors, flat elevation and
 * a bold Roboto label, and adds a preview of it for the editor.
 */
package com.fensanix.kegel.views.compose.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em

import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

/**
 * The same value is used for every elevation state below, so the button keeps one elevation
 * whether it is pressed, focused, hovered or disabled.
 */
private val BUTTON_ELEVATION_DP = Dimens.size0

/**
 * Callers must pass a modifier because it has no default; height and fillMaxWidth are chained
 * after it.
 */
@Composable
fun AppButton(
    text: String,
    modifier: Modifier,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // When isEnabled is false, Button ignores clicks and switches to AppColors.gray for the
    // container and AppColors.white40 for the content.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(Dimens.size56)
            .fillMaxWidth(),
        enabled = isEnabled,
        shape = RoundedCornerShape(CornerSize(Dimens.radius28)),
        colors = ButtonColors(
            containerColor = AppColors.orangeRed,
            contentColor = AppColors.white,
            disabledContainerColor = AppColors.gray,
            disabledContentColor = AppColors.white40
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = BUTTON_ELEVATION_DP,
            pressedElevation = BUTTON_ELEVATION_DP,
            focusedElevation = BUTTON_ELEVATION_DP,
            hoveredElevation = BUTTON_ELEVATION_DP,
            disabledElevation = BUTTON_ELEVATION_DP
        )
    ) {
        Text(
            text = text,
            fontSize = Dimens.sp18,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.roboto,
            letterSpacing = 0.025.em
        )
    }
}

/**
 * Renders the enabled state with an empty click handler so the preview has no side effects.
 */
@Preview(showBackground = true)
@Composable
fun AppButtonPreview() {
    AppButton(
        text = "App Button",
        modifier = Modifier,
        isEnabled = true,
        onClick = {}
    )
}
