/*
 * Immutable screen state that holds a single user id string; its companion gives the starting
 * value, which later states replace with copies.
 */
package com.fensanix.kegel.feature.signin.failed.presentation.model

/**
 * userId is shown on the screen so the user can quote it to support; empty until it is loaded.
 */
data class ViewState(
    val userId: String,
) {
    companion object {
        val initial = ViewState(userId = "")
    }
}
