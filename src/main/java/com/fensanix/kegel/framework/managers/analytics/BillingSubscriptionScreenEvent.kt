/*
 * Reports a subscription attempt as "Subscribe", carrying the screen id, type, offer type and
 * product id.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class BillingSubscriptionScreenEvent(
    private val screenId: Int,
    private val type: String,
    private val offerType: String,
    private val productId: String,
) : AnalyticsData("Subscribe") {

    /**
     * A new JSONObject is built on every read, so the output tracks the current fields.
     */
    override val json get() = JSONObject().apply {
        put("id", screenId)
        put("type", type)
        put("offer_type", offerType)
        put("Product id", productId)
    }
}
