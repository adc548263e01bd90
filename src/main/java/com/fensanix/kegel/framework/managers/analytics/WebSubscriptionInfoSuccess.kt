/*
 * Builds the analytics payload for a successful web subscription info lookup. The constructor
 * captures the subscription state, the funnel string and four per-category objects. The json
 * getter flattens all of it into one JSONObject, nesting each category's own json. The event name
 * comes from WebSubscription.SUBS_INFO_SUCCESS through the AnalyticsData constructor.
 */
package com.fensanix.kegel.framework.managers.analytics

import com.fensanix.kegel.framework.managers.analytics.constants.WebSubscription
import org.json.JSONObject

class WebSubscriptionInfoSuccess(
    private val source: WebSubscription.Source,
    private val isActive: Boolean,
    private val email: String,
    private val expiredAt: String,
    private val isAutoRenewal: Boolean,
    private val sexologyData: WebSubscriptionInfoSexology,
    private val meditationsData: WebSubscriptionInfoMeditations,
    private val stretchingData: WebSubscriptionInfoStretching,
    private val fitnessData: WebSubscriptionInfoFitness,
    private val funnelState: String
) : AnalyticsData(WebSubscription.SUBS_INFO_SUCCESS) {

    /**
     * Builds a new JSONObject on every read from the constructor values. Keys such as "expired at"
     * contain spaces and are written exactly as listed here.
     */
    override val json: JSONObject get() {
        val json = JSONObject()
        // The source is stored as the enum object itself, not as a pre-converted string.
        json.put("source", source)
        json.put("active", isActive)
        json.put("email", email)
        json.put("expired at", expiredAt)
        json.put("autorenewal", isAutoRenewal)
        // Each category contributes its own json, nested as a child object under its capitalised
        // category name.
        json.put("Sexology", sexologyData.json)
        json.put("Meditations", meditationsData.json)
        json.put("Stretching", stretchingData.json)
        json.put("Fitness", fitnessData.json)
        json.put("Funnel", funnelState)
        return json
    }

}
