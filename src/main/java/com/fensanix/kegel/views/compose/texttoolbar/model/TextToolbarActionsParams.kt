/*
 * Describes the left and right icon buttons of a text toolbar, giving each side a drawable
 * resource, a tint colour and a visibility flag; both flags default to visible.
 */
package com.fensanix.kegel.views.compose.texttoolbar.model

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors

data class TextToolbarActionsParams(
    @DrawableRes val leftButtonRes: Int,
    val leftButtonTintColor: Color,
    val isLeftButtonVisible: Boolean = true,
    @DrawableRes val rightButtonRes: Int,
    val rightButtonTintColor: Color,
    val isRightButtonVisible: Boolean = true
) {
    companion object {
        /**
         * Preset with an arrow tinted slate grey on the left and a white info icon on the right,
         * both shown; copy() can change single fields.
         */
        val Default = TextToolbarActionsParams(
            leftButtonRes = R.drawable.arrow,
            leftButtonTintColor = AppColors.slateGrey,
            isLeftButtonVisible = true,
            rightButtonRes = R.drawable.info_icon,
            rightButtonTintColor = AppColors.white,
            isRightButtonVisible = true
        )
    }
}
