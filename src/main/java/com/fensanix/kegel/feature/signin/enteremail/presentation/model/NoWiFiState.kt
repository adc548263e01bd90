/*
 * No-Wi-Fi panel state: whether it is visible, which step retry repeats, and the panel's own view
 * state. The initial value is hidden, with source SignIn.
 */
package com.fensanix.kegel.feature.signin.enteremail.presentation.model

import com.fensanix.kegel.feature.signin.common.model.AuthFailedSource
import com.fensanix.kegel.nowifi.view.model.NoWiFiViewState

data class NoWiFiState(
    val isNoWiFiVisible: Boolean,
    val source: AuthFailedSource,
    val noWiFiViewState: NoWiFiViewState
) {
    companion object {
        val initial = NoWiFiState(
            isNoWiFiVisible = false,
            source = AuthFailedSource.SignIn,
            noWiFiViewState = NoWiFiViewState.initial
        )
    }
}
