/*
 * Screen state holding the email state; initial hides the email.
 */
package com.fensanix.kegel.feature.signup.congrats.presentation.model

data class ViewState(val emailState: EmailState) {

    companion object {
        val initial: ViewState = ViewState(EmailState.Invisible)
    }
}
