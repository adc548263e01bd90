/*
 * Wraps the main screen's current MainScreenState; init begins in Initializing before any other
 * variant is set.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

internal data class IntimateAgeMainViewState(val mainScreenState: MainScreenState) {
    companion object {
        val init = IntimateAgeMainViewState(mainScreenState = MainScreenState.Initializing)
    }
}
