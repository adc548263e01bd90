/*
 * Models the subscription badge as loading or a status. Every status carries a string resource
 * title, and InActive defaults to the full-access one.
 */
package com.fensanix.kegel.feature.settings.presentation.model

import com.fensanix.kegel.R

sealed class SettingsSubscriptionState {
    data object Loading : SettingsSubscriptionState()
    sealed class Status : SettingsSubscriptionState() {
        abstract val titleId: Int

        data class Active(override val titleId: Int) : Status()
        data class InActive(override val titleId: Int = R.string.get_full_access) : Status()
    }
}
