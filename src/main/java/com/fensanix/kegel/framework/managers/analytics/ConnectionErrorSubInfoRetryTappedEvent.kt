/*
 * Reports a retry tap on the connection-error sub-info screen; payload stays empty.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data object ConnectionErrorSubInfoRetryTappedEvent : AnalyticsData("Connection Error Sub‑Info Retry Tapped") {
    override val json: JSONObject get() {
        return JSONObject()
    }
}
