/*
 * Combines which screen is shown with each screen's own state: a main loading flag, the no-Wi-Fi
 * state and the error state.
 */
package com.fensanix.kegel.feature.settings.restorepurchases.presentation.model

import com.fensanix.kegel.nowifi.view.model.NoWiFiViewState

internal data class ViewState(
    val screenState: ScreenState,
    val isMainStateLoading: Boolean,
    val noWiFiViewState: NoWiFiViewState,
    val errorState: ErrorState,
) {
    companion object {
        /**
         * Starts on Main, not loading, with each nested state at its own initial value.
         */
        val initial = ViewState(
            screenState = ScreenState.Main,
            isMainStateLoading = false,
            noWiFiViewState = NoWiFiViewState.initial,
            errorState = ErrorState.initial,
        )
    }
}
