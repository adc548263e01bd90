/*
 * Holds the dialog's Google button state, starting ENABLED.
 */
package com.fensanix.kegel.feature.signin.dialog.presentation.model

data class ViewState(
    val withGoogleButtonState: ButtonState
) {
    companion object {
        val initial = ViewState(ButtonState.ENABLED)
    }

    /**
     * False while the button is LOADING.
     */
    val isInteractionWithUiEnabled
        get() = withGoogleButtonState == ButtonState.ENABLED
}
