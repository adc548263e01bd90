/*
 * Two email label states: shown with an address, or hidden.
 */
package com.fensanix.kegel.feature.signup.congrats.presentation.model

sealed class EmailState {
    data class Visible(val userEmail: String) : EmailState()
    data object Invisible : EmailState()
}
