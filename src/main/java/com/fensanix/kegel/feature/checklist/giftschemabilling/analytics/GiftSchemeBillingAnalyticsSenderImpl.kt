/*
 * Logs one GiftPaywallShownEvent per call through the injected AnalyticsLogger. The event carries
 * the analytics type's id, the price-loaded flag and the fixed label "checklist paywall", whatever
 * type is passed in.
 */
package com.fensanix.kegel.feature.checklist.giftschemabilling.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.BillingScreenAnalyticsType
import com.fensanix.kegel.framework.managers.analytics.GiftPaywallShownEvent

class GiftSchemeBillingAnalyticsSenderImpl(private val analyticsLogger: AnalyticsLogger) :
    GiftSchemeBillingAnalyticsSender {

    override fun sendBillingShownEvent(
        analyticsType: BillingScreenAnalyticsType,
        isPriceLoaded: Boolean
    ) {
        analyticsLogger.log(
            GiftPaywallShownEvent(analyticsType.id, isPriceLoaded, "checklist paywall")
        )
    }
}
