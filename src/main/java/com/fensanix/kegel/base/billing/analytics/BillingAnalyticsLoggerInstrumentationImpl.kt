/*
 * Implements the billing analytics contract by turning each call into an event object or a user
 * property and passing it to the injected AnalyticsLogger.
 */
package com.fensanix.kegel.base.billing.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.BillingScreenAnalyticsType
import com.fensanix.kegel.framework.managers.analytics.BillingSubscriptionScreenEvent
import com.fensanix.kegel.framework.managers.analytics.ShowBillingScreenEvent

class BillingAnalyticsLoggerInstrumentationImpl(
    private val logger: AnalyticsLogger
) : BillingAnalyticsLoggerInstrumentation {
    override fun sendScreenShownAnalytics(
        analyticsType: BillingScreenAnalyticsType,
        analyticsSource: String,
        isPriceLoaded: Boolean
    ) {
        // Passes only the analytics type's id, and the event takes isPriceLoaded before the
        // source, which is the reverse of this method's parameter order.
        logger.log(ShowBillingScreenEvent(analyticsType.id, isPriceLoaded, analyticsSource))
    }

    override fun setBillingUserProperty(screenTypeVariation: String) {
        // Every variation is written under the same property key, Test_1, whatever value is
        // passed.
        logger.setUserProperty("Test_1", screenTypeVariation)
    }

    override fun sendSuccessSubscriptionAnalytics(
        analyticsType: BillingScreenAnalyticsType,
        analyticsSource: String,
        offerType: String,
        purchasedProductId: String
    ) {
        // The event's arguments keep the same order as this method's parameters, with the
        // analytics type again reduced to its id.
        logger.log(
            BillingSubscriptionScreenEvent(
                analyticsType.id,
                analyticsSource,
                offerType,
                purchasedProductId
            )
        )
    }
}

const val UNDEFINED_PRODUCT_ID = "none"
