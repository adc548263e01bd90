/*
 * Picks the subscription title for settings. The in-app flag is checked before the web state, and
 * the result is inactive when neither applies.
 */
package com.fensanix.kegel.feature.settings.presentation.mapper

import com.fensanix.kegel.R
import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionState
import com.fensanix.kegel.feature.settings.presentation.model.SettingsSubscriptionState

fun mapToSettingsSubscriptionState(
    isInAppSubsAvailable: Boolean,
    webSubscriptionState: WebSubscriptionState
): SettingsSubscriptionState =
    when {
        // In-app availability wins whatever the web state is, so an inactive web subscription
        // never hides an active in-app one.
        isInAppSubsAvailable -> SettingsSubscriptionState.Status.Active(R.string.active)
        webSubscriptionState.isActive -> {
            // An active web subscription without auto-renewal is shown as cancelled
            if (webSubscriptionState.isAutoRenewal) {
                SettingsSubscriptionState.Status.Active(R.string.active)
            } else {
                // Example: in-app false and web active without auto-renewal gives Active with the
                // cancel title, not InActive.
                SettingsSubscriptionState.Status.Active(R.string.cancel)
            }
        }
        else -> SettingsSubscriptionState.Status.InActive()
    }
