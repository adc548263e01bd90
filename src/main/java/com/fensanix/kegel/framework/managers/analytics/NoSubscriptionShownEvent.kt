/*
 * Analytics event for a no-subscription screen that sends the given email under key "email".
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class NoSubscriptionShownEvent(
    private val email: String
) : AnalyticsData(
    eventName = "No Subscription Shown"
) {
    override val json: JSONObject get() = JSONObject().apply {
        put("email", email)
    }
}
