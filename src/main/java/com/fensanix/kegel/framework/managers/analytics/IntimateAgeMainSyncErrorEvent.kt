/*
 * Analytics event for a main sync failure; json carries the given error text under key "error".
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

class IntimateAgeMainSyncErrorEvent(
    private val error: String,
) : AnalyticsData("IA Main Sync Error") {
    override val json: JSONObject
        get() = JSONObject().apply {
            put("error", error)
        }
}
