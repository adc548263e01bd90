/*
 * Declares the analytics events that settings reports: profile shown with a subscription status, a
 * restore-purchase tap and a billing-center click.
 */
package com.fensanix.kegel.feature.settings.analytics.sender

import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionState

interface SettingsAnalyticsSender {
    fun sendProfileShownAnalytics(
        isInAppSubsAvailable: Boolean,
        webSubscriptionState: WebSubscriptionState
    )

    fun sendRestorePurchaseTapped()

    fun sendBillingCenterClickedEvent()
}
