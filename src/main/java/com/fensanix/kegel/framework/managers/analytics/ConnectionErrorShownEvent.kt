/*
 * Reports a shown connection error with the user's email and a reason.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

/**
 * As a plain class, not a data class, two instances are equal only if identical.
 */
class ConnectionErrorShownEvent(
    val email: String,
    val reason: String
) : AnalyticsData("Connection Error Shown") {
    override val json get() = JSONObject().apply {
        put("email", email)
        put("reason", reason)
    }

}
