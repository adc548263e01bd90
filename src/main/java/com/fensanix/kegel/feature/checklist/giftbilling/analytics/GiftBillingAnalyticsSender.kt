/*
 * Declares the contract for reporting that the checklist gift paywall screen was shown, along with
 * its load flags.
 */
package com.fensanix.kegel.feature.checklist.giftbilling.analytics

import com.fensanix.kegel.framework.managers.analytics.BillingScreenAnalyticsType

interface GiftBillingAnalyticsSender {

    fun sendScreenShownEvent(
        analyticsType: BillingScreenAnalyticsType,
        isVideoLoaded: Boolean,
        isPriceLoaded: Boolean,
    )
}
