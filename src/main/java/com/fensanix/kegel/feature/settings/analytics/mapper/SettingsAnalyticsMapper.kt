/*
 * Turns purchase state into the analytics subscription status. An available in-app subscription
 * always maps to Active. Otherwise an active web subscription is Active when it auto-renews and
 * Canceled when it does not, and an inactive one is Inactive.
 */
package com.fensanix.kegel.feature.settings.analytics.mapper

import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionState
import com.fensanix.kegel.framework.managers.analytics.constants.Profile

    fun mapToAnalyticsSubscriptionStatus(
        isInAppSubsAvailable: Boolean,
        webSubscriptionState: WebSubscriptionState,
    ): Profile.SubscriptionStatus =
        if (isInAppSubsAvailable) {
            Profile.SubscriptionStatus.Active
        } else {
            if (webSubscriptionState.isActive) {
                if (webSubscriptionState.isAutoRenewal) {
                    Profile.SubscriptionStatus.Active
                } else {
                    Profile.SubscriptionStatus.Canceled
                }
            } else {
                Profile.SubscriptionStatus.Inactive
            }
        }
