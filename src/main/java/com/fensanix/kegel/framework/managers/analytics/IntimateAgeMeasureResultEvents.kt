/*
 * Two analytics events for the end of a measurement, saved or failed, each reporting an integer
 * seconds value under the same "sec" key.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val KEY_SEC = "sec"
private const val EVENT_MEASURE_SAVED = "IA Measure Saved"
private const val EVENT_MEASURE_FAILED = "IA Measure Failed"

data class IntimateAgeMeasureFailedEvent(
    private val sec: Int,
) : AnalyticsData(EVENT_MEASURE_FAILED) {

    override val json: JSONObject
        get() = JSONObject().apply {
            // Example: IntimateAgeMeasureFailedEvent(12).json gives {"sec":12}.
            put(KEY_SEC, sec)
        }

}

data class IntimateAgeMeasureSavedEvent(
    private val sec: Int,
) : AnalyticsData(EVENT_MEASURE_SAVED) {

    override val json: JSONObject
        get() = JSONObject().apply {
            put(KEY_SEC, sec)
        }

}
