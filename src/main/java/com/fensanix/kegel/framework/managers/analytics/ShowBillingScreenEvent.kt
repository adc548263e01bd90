/*
 * Paywall-shown analytics event whose json getter packs the screen id, price-loaded flag and type
 * into a fresh JSONObject each time it is read.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

/**
 * Event when billing screen shown.
 */

data class ShowBillingScreenEvent(
    private val screenId: Int,
    private val priceLoaded: Boolean,
    private val type: String
) : AnalyticsData("Paywall Shown") {
    override val json: JSONObject get() {
        val json = JSONObject()
        json.put("id", screenId)
        json.put("price loaded", priceLoaded)
        json.put("type", type)

        return json
    }
}
