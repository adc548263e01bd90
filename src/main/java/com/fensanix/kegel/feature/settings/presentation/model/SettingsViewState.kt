/*
 * Holds the settings screen state: subscription badge, restore-purchases visibility and vibration.
 * It starts as inactive, with restore hidden and vibration on.
 */
package com.fensanix.kegel.feature.settings.presentation.model

data class SettingsViewState(
    val userSubscriptionState: SettingsSubscriptionState,
    val isRestorePurchasesVisible: Boolean,
    val isVibrationEnabled: Boolean
) {
    companion object {
        private val initialState = SettingsViewState(
            userSubscriptionState = SettingsSubscriptionState.Status.InActive(),
            isRestorePurchasesVisible = false,
            isVibrationEnabled = true
        )

        /**
         * Each read returns the same stored instance; all properties are vals, so a changed state
         * must be a new instance.
         */
        val initial: SettingsViewState
            get() = initialState
    }
}
