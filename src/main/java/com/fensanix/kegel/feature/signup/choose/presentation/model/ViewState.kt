/*
 * Screen state that combines the interaction flag, the toolbar and the Google button, where
 * initial enables interaction, sets the button to Idle and derives the toolbar from
 * isBackButtonAvailable.
 */
package com.fensanix.kegel.feature.signup.choose.presentation.model

data class ViewState(
    val isInteractionWithUiEnabled: Boolean,
    val toolbarState: ToolbarState,
    val signUpWithGoogleButtonState: ButtonState
) {
    companion object {
        fun initial(isBackButtonAvailable: Boolean): ViewState = ViewState(
            isInteractionWithUiEnabled = true,
            toolbarState = ToolbarState.initial(isBackButtonAvailable),
            signUpWithGoogleButtonState = ButtonState.Idle
        )
    }
}
