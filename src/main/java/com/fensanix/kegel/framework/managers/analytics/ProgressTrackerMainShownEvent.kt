/*
 * Progress tracker opened event; callers can override eventName, which data class equality also
 * compares.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class ProgressTrackerMainShownEvent(
    override val eventName: String = "Progress Tracker Opened"
): AnalyticsData(
    eventName = eventName
) {
    override val json get() = JSONObject()
}
