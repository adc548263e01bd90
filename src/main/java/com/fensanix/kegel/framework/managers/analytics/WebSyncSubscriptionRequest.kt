/*
 * Analytics event for a web subscription sync request, reporting where it came from and the web
 * user id.
 */
package com.fensanix.kegel.framework.managers.analytics

import com.fensanix.kegel.framework.managers.analytics.constants.WebSubscription

import org.json.JSONObject

class WebSyncSubscriptionRequest(
    private val source: WebSubscription.Source,
    private val webUserId: String
) : AnalyticsData("Web Sync Subscription Request") {

    override val json: JSONObject get() {
        return JSONObject().apply {
            // The source object is stored as is; org.json writes values that are not JSON types
            // using their toString.
            put("source", source)
            put("web user id", webUserId)
        }
    }
}
