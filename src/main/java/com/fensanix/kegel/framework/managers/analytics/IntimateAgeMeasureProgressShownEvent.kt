/*
 * Analytics event recording where the measure progress screen was shown; the source enum goes into
 * json under "source", rebuilt on every access.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val EVENT_MEASURE_PROGRESS_SHOWN = "IA Measure Progress Shown"
private const val KEY_SOURCE = "source"

data class IntimateAgeMeasureProgressShownEvent(
    private val source: IntimateAgeMeasureSource,
) : AnalyticsData(EVENT_MEASURE_PROGRESS_SHOWN) {

    override val json: JSONObject
        get() = JSONObject().apply {
            put(KEY_SOURCE, source)
        }

}
