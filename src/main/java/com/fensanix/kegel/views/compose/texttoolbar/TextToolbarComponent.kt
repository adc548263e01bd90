/*
 * Draws a top toolbar row with a centered title between two optional icon buttons. The autosize
 * parameters are first turned into a Compose autosize setting and a line limit, and both are
 * handed to the title's Text. Button visibility, icons and tints come from actionParams, and each
 * click is sent to the matching caller lambda. A hidden button still takes up a fixed-size empty
 * slot, so the title keeps the same width and position whatever the buttons' visibility.
 */
package com.fensanix.kegel.views.compose.texttoolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.views.compose.texttoolbar.model.TextToolbarActionsParams
import com.fensanix.kegel.views.compose.texttoolbar.model.TextToolbarAutoSizeParams

/**
 * Int.MAX_VALUE acts as "no limit", so with autosize disabled a long title wraps onto as many
 * lines as it needs.
 */
private const val DEFAULT_MAX_LINES = Int.MAX_VALUE

@Composable
fun TextToolbar(
    title: String,
    actionParams: TextToolbarActionsParams = TextToolbarActionsParams.Default,
    autoSizeParams: TextToolbarAutoSizeParams = TextToolbarAutoSizeParams.Disabled,
    onLeftButtonClick: () -> Unit = {},
    onRightButtonClick: () -> Unit = {},
) {
    // Enabled becomes step-based autosize between its min and max sp sizes, with its own maxLines.
    // Disabled gives a null autosize, so Text keeps the fixed sp32 font size and has no line cap.
    val (autoSize, maxLines) = when (autoSizeParams) {
        is TextToolbarAutoSizeParams.Enabled ->
            TextAutoSize.StepBased(
                minFontSize = autoSizeParams.minFontSizeSp,
                maxFontSize = autoSizeParams.maxFontSizeSp,
            ) to autoSizeParams.maxLines

        TextToolbarAutoSizeParams.Disabled -> {
            null to DEFAULT_MAX_LINES
        }
    }
    Row(
        modifier = Modifier.padding(
            start = Dimens.space4,
            top = Dimens.space24,
            end = Dimens.space4,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextToolbarButton(
            buttonRes = actionParams.leftButtonRes,
            tintColor = actionParams.leftButtonTintColor,
            isVisible = actionParams.isLeftButtonVisible,
            iconSize = Dimens.size20,
            onClick = onLeftButtonClick
        )
        // weight(1f) gives the title all the width left over after the two 56dp button slots, so
        // its center lines up with the row's center.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Dimens.space4),
            color = AppColors.white,
            fontSize = Dimens.sp32,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTypography.roboto,
            textAlign = TextAlign.Center,
            maxLines = maxLines,
            autoSize = autoSize,
        )
        // The right icon is drawn larger than the left one (size28 vs size20), but both sit in
        // 56dp slots, so the title's centering is unchanged.
        TextToolbarButton(
            buttonRes = actionParams.rightButtonRes,
            tintColor = actionParams.rightButtonTintColor,
            isVisible = actionParams.isRightButtonVisible,
            iconSize = Dimens.size28,
            onClick = onRightButtonClick
        )
    }
}

@Composable
private fun TextToolbarButton(
    buttonRes: Int,
    tintColor: Color,
    isVisible: Boolean,
    iconSize: Dp,
    onClick: () -> Unit
) {
    // The hidden and visible branches share this size, so a slot is always the same width whether
    // or not its button shows.
    val buttonSize = Dimens.size56
    if (isVisible.not()) {
        // Keeps the title centered when the button is hidden
        Box(modifier = Modifier.size(buttonSize))
    } else {
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(buttonSize),
        ) {
            Icon(
                painter = painterResource(buttonRes),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = tintColor,
            )
        }
    }
}

@Preview
@Composable
fun TextToolbarPreview() {
    // Both buttons are switched on and autosize is enabled with Enabled's default values, so the
    // preview shows the fully populated layout.
    val actionParams = TextToolbarActionsParams.Default.copy(
        isLeftButtonVisible = true,
        isRightButtonVisible = true,
    )
    val autoSizeParams = TextToolbarAutoSizeParams.Enabled()
    TextToolbar(
        title = "Kegel Training",
        actionParams = actionParams,
        autoSizeParams = autoSizeParams,
        onLeftButtonClick = {},
        onRightButtonClick = {},
    )
}
