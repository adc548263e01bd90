/*
 * Toolbar button visibility, where initial shows exactly one button: back when
 * isBackButtonAvailable is true, and the cross otherwise.
 */
package com.fensanix.kegel.feature.signup.choose.presentation.model

data class ToolbarState(
    val isBackButtonVisible: Boolean,
    val isCrossButtonVisible: Boolean
) {
    companion object {
        fun initial(isBackButtonAvailable: Boolean): ToolbarState = ToolbarState(
            isBackButtonVisible = isBackButtonAvailable,
            isCrossButtonVisible = !isBackButtonAvailable
        )
    }
}
