/*
 * Chooses whether toolbar text shrinks to fit: Disabled turns this off, and Enabled carries the
 * font size bounds and a line limit.
 */
package com.fensanix.kegel.views.compose.texttoolbar.model

import androidx.compose.ui.unit.TextUnit
import com.fensanix.kegel.core.ui.theme.Dimens

private const val DEFAULT_AUTOSIZE_MAX_LINES = 1
internal val DEFAULT_MAX_FONT_SIZE_RES = Dimens.sp32
internal val DEFAULT_MIN_FONT_SIZE_RES = Dimens.sp6

sealed class TextToolbarAutoSizeParams {
    data object Disabled : TextToolbarAutoSizeParams()
    /**
     * With no arguments, the size range runs from Dimens.sp6 up to Dimens.sp32 on a single line.
     */
    data class Enabled(
        val maxFontSizeSp: TextUnit = DEFAULT_MAX_FONT_SIZE_RES,
        val minFontSizeSp: TextUnit = DEFAULT_MIN_FONT_SIZE_RES,
        val maxLines: Int = DEFAULT_AUTOSIZE_MAX_LINES
    ) : TextToolbarAutoSizeParams()
}
