/*
 * Screen state whose only field is the email display state.
 */
package com.fensanix.kegel.feature.autologin.presentation.model

data class AutologinSuccessViewState(val emailState: AutologinSuccessEmailState) {
    companion object {
        /**
         * The starting state is Invisible, so no email shows until a Visible state is set.
         */
        val initial = AutologinSuccessViewState(
            emailState = AutologinSuccessEmailState.Invisible,
        )
    }
}
