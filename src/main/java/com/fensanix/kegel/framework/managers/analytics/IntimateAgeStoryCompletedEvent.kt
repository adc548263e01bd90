/*
 * Single analytics event for the intimate age story being completed, sent with an empty JSON
 * payload.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

internal data object IntimateAgeStoryCompletedEvent : AnalyticsData(
    eventName = "Intimate Age Story Complete"
) {
    override val json get() = JSONObject()
}
