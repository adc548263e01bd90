/*
 * Records a billing-center close event, storing the source's display string under the "cross
 * source" key.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class WebSubscriptionClosedEvent(val source: WebSubscriptionCloseSource) : AnalyticsData(
    eventName = "Billing center closed"
) {
    override val json: JSONObject
        get() = JSONObject().apply {
            // toString yields the enum's source string, so Web produces {"cross source": "web
            // app"}.
            put("cross source", source.toString())
        }
}
