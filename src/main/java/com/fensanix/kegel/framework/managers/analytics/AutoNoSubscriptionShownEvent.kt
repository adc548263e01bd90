/*
 * Event for the no-subscription screen, carrying the user's email in its JSON payload.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class AutoNoSubscriptionShownEvent(val email: String) : AnalyticsData("No Subscription Shown") {
    override val json: JSONObject
        get() = JSONObject().apply {
            put("email", email)
        }

}
