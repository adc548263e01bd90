/*
 * Reports a request for web-subscription info that carries only its source; each json read builds
 * a new one-field object.
 */
package com.fensanix.kegel.framework.managers.analytics

import com.fensanix.kegel.framework.managers.analytics.constants.WebSubscription
import org.json.JSONObject

class WebSubscriptionInfoRequest(
    private val source: WebSubscription.Source
) : AnalyticsData(
    eventName = "Web Subscription Info Request"
) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put("source", source)
        }
}
