/*
 * Analytics event for a successful web subscription sync, reporting email, source, web user id and
 * the active flag.
 */
package com.fensanix.kegel.framework.managers.analytics

import com.fensanix.kegel.framework.managers.analytics.constants.WebSubscription

import org.json.JSONObject

class WebSyncSubscriptionSuccess(
    private val source: WebSubscription.Source,
    private val email: String,
    private val webUserId: String,
    private val isActive: Boolean?
) : AnalyticsData("Web Sync Subscription Success") {

    override val json: JSONObject get() {
        return JSONObject().apply {
            put("email", email)
            put("source", source)
            put("web user id", webUserId)
            // With a null isActive, Android's JSONObject.put removes the key, so "active" is left
            // out rather than sent as null.
            put("active", isActive)
        }
    }
}
