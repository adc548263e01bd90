/*
 * Two display states for an email: Invisible carries nothing, while Visible carries the user's
 * email string.
 */
package com.fensanix.kegel.feature.autologin.presentation.model

sealed class AutologinSuccessEmailState {
    data object Invisible : AutologinSuccessEmailState()

    data class Visible(val userEmail: String) : AutologinSuccessEmailState()
}
