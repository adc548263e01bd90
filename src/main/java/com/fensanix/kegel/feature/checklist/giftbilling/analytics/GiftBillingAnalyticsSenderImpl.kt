/*
 * Reports the gift paywall shown event through the injected AnalyticsLogger by building a
 * GiftPaywallShownEvent from the call's arguments.
 */
package com.fensanix.kegel.feature.checklist.giftbilling.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.BillingScreenAnalyticsType
import com.fensanix.kegel.framework.managers.analytics.GiftPaywallShownEvent

class GiftBillingAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : GiftBillingAnalyticsSender {

    override fun sendScreenShownEvent(
        analyticsType: BillingScreenAnalyticsType,
        isVideoLoaded: Boolean,
        isPriceLoaded: Boolean,
    ) {
        // The event takes the analytics type's id, the price-loaded flag and a fixed "checklist
        // paywall" label as its screen source.
        analyticsLogger.log(
            GiftPaywallShownEvent(analyticsType.id, isPriceLoaded, "checklist paywall"),
        )
    }
}
