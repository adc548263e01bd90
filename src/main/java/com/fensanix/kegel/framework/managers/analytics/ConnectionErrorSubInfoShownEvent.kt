/*
 * Reports the connection-error sub-info screen with failure name and reason.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class ConnectionErrorSubInfoShownEvent(
    private val failureName: String,
    private val reason: String,
) : AnalyticsData("Connection Error Sub‑Info Shown") {
    /**
     * Keys here are capitalised ("Reason"), unlike the lowercase "reason" in other events.
     */
    override val json get() = JSONObject().apply {
        put("Reason", reason)
        put("Failure name", failureName)
    }

}
