/*
 * Turns each settings analytics call into one event for the injected AnalyticsLogger. The
 * profile-shown event first combines the in-app flag and the web subscription state into one
 * status, then logs that status's name.
 */
package com.fensanix.kegel.feature.settings.analytics.sender

import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionState
import com.fensanix.kegel.feature.settings.analytics.mapper.mapToAnalyticsSubscriptionStatus
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.BillingCenterClickedEvent
import com.fensanix.kegel.framework.managers.analytics.RestorePurchaseTappedEvent

class SettingsAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : SettingsAnalyticsSender {

    override fun sendProfileShownAnalytics(
        isInAppSubsAvailable: Boolean,
        webSubscriptionState: WebSubscriptionState
    ) {
        // Both subscription sources are merged here, so the event carries one status name instead
        // of the two raw inputs.
        val subStatus = mapToAnalyticsSubscriptionStatus(isInAppSubsAvailable, webSubscriptionState)
        analyticsLogger.log(AnalyticsData.ProfileSettingsShown("Profile Settings Shown", subStatus.statusName))
    }

    override fun sendRestorePurchaseTapped() {
        analyticsLogger.log(RestorePurchaseTappedEvent())
    }

    override fun sendBillingCenterClickedEvent() {
        // This event is passed as an existing value rather than built on each call like the
        // restore event.
        analyticsLogger.log(BillingCenterClickedEvent)
    }
}
