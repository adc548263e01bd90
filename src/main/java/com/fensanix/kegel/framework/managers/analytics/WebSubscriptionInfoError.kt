/*
 * Reports an error tied to a web-subscription source, sending the source object and the message as
 * two JSON fields; unlike its data-class siblings, it has no generated equals.
 */
package com.fensanix.kegel.framework.managers.analytics

import com.fensanix.kegel.framework.managers.analytics.constants.WebSubscription
import org.json.JSONObject

class WebSubscriptionInfoError(
    private val source: WebSubscription.Source,
    private val errorMessage: String
) : AnalyticsData(
    eventName = "Web Subscription Info Error"
) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put("source", source)
            put("error message", errorMessage)
        }
}
