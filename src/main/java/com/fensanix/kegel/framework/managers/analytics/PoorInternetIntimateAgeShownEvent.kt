/*
 * Reports a poor internet intimate age screen with its source and connection flag; json puts
 * source as given and hasInternetConnection as a JSON boolean.
 */
package com.fensanix.kegel.framework.managers.analytics

import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet

import org.json.JSONObject

data class PoorInternetIntimateAgeShownEvent(
    private val source: PoorInternet.IntimateAgeSource,
    private val hasInternetConnection: Boolean
) : AnalyticsData(
    eventName = "Poor Internet Intimate Age Shown"
) {
    override val json get() = JSONObject().apply {
        put("source", source)
        put("has internet connection", hasInternetConnection)
    }
}
