/*
 * Reports that the gift paywall was shown and whether its price had loaded.
 */
package com.fensanix.kegel.feature.checklist.giftschemabilling.analytics

import com.fensanix.kegel.framework.managers.analytics.BillingScreenAnalyticsType

interface GiftSchemeBillingAnalyticsSender {

    fun sendBillingShownEvent(analyticsType: BillingScreenAnalyticsType, isPriceLoaded: Boolean)
}
