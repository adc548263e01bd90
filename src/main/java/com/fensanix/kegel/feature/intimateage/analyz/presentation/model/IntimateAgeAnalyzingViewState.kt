/*
 * Models the analyzing screen as a connection error with a user id and loading flag, a no-WiFi
 * view, or analyzing progress.
 */
package com.fensanix.kegel.feature.intimateage.analyz.presentation.model

import com.fensanix.kegel.nowifi.view.model.NoWiFiViewState

sealed class IntimateAgeAnalyzingViewState {

    data class ConnectionError(
        val userId: String,
        val isLoading: Boolean,
    ) : IntimateAgeAnalyzingViewState()

    data class NoWifi(val state: NoWiFiViewState) : IntimateAgeAnalyzingViewState()
    data class Analyzing(val data: IntimateAgeAnalyzingLoadingState) : IntimateAgeAnalyzingViewState()

    companion object {
        /**
         * The screen starts in Analyzing with the zero-progress loading state.
         */
        val initial = Analyzing(IntimateAgeAnalyzingLoadingState.initial)
    }
}
