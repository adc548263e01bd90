/*
 * Immutable main-screen state, with init supplying the values used before any update.
 */
package com.fensanix.kegel.activities.model

data class MainViewState(
    val menuState: MainMenuState,
    val isSexologyFeatureAvailable: Boolean,
    val isIntimateAgeAvailable: Boolean,
) {
    companion object {
        /**
         * Starts with sexology shown and intimate age hidden.
         */
        fun init() = MainViewState(
            menuState = MainMenuState.Default,
            isSexologyFeatureAvailable = true,
            isIntimateAgeAvailable = false,
        )
    }
}
