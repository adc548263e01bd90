/*
 * Describes a gift paywall display as analytics data; the getter builds a new JSONObject on each
 * read from the screen id, price-loaded flag and type.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class GiftPaywallShownEvent(
    private val screenId: Int,
    private val priceLoaded: Boolean,
    private val type: String
) : AnalyticsData("Gift Paywall Shown") {
    override val json: JSONObject
        get() = JSONObject().apply {
            put("id", screenId)
            put("price loaded", priceLoaded)
            put("type", type)
        }
}
