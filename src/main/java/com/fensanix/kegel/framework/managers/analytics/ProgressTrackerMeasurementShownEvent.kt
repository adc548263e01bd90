package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

/**
 * Event on progress tracker measurement screen shown.
 */

data class ProgressTrackerMeasurementShownEvent(override val eventName: String = "Tracker Measurement Opened") :
    AnalyticsData(eventName) {
    /**
     * Sends no properties. The event name alone marks that the screen was opened.
     */
    override val json: JSONObject get() = JSONObject()
}
