/*
 * Measurement saved event; json stores resultSec as a number, so 12 gives {"result sec":12}.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class ProgressTrackerMeasurementResultSavedEvent(
    val resultSec: Int
) : AnalyticsData(
    eventName = "Measurement Saved"
) {
    override val json: JSONObject get() {
        return JSONObject().apply {
            put("result sec", resultSec)
        }
    }
}
