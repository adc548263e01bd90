/*
 * Reports a support tap on the connection-error sub-info screen, with no payload.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data object ConnectionErrorSubInfoSupportTappedEvent : AnalyticsData("Connection Error Sub‑Info Support Tapped") {
    override val json: JSONObject get() {
        return JSONObject()
    }
}
