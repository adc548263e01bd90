/*
 * Three singleton navbar states, told apart by identity or type checks.
 */
package com.fensanix.kegel.base.navbar

interface NavBarState {

    object Undefined : NavBarState

    object Visible : NavBarState

    object Invisible : NavBarState
}
