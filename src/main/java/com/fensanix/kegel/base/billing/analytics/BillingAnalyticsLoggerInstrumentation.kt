/*
 * Declares three billing analytics operations: logging that a billing screen was shown, tagging
 * the user with a screen variation, and logging a successful subscription.
 */
package com.fensanix.kegel.base.billing.analytics

import com.fensanix.kegel.framework.managers.analytics.BillingScreenAnalyticsType

interface BillingAnalyticsLoggerInstrumentation {
    fun sendScreenShownAnalytics(
        analyticsType: BillingScreenAnalyticsType,
        analyticsSource: String,
        isPriceLoaded: Boolean
    )

    fun setBillingUserProperty(screenTypeVariation: String)

    fun sendSuccessSubscriptionAnalytics(
        analyticsType: BillingScreenAnalyticsType,
        analyticsSource: String,
        offerType: String,
        purchasedProductId: String
    )
}
