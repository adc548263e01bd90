/*
 * Single analytics event for the intimate age story being shown, sent with an empty JSON payload.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

internal data object IntimateAgeStoryShownEvent : AnalyticsData(
    eventName = "Intimate Age Story Shown",
) {
    override val json get() = JSONObject()
}
