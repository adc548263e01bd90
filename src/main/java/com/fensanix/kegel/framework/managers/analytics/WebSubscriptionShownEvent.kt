/*
 * Defines the "Billing center shown" event, which carries no properties: its payload is always an
 * empty JSONObject.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data object WebSubscriptionShownEvent : AnalyticsData("Billing center shown") {
    override val json: JSONObject get() {
        return JSONObject()
    }
}
