/*
 * Three recap analytics events, shown, started and completed, each building a fresh JSONObject on
 * every json access. Source and type are sealed interfaces whose enum implementations return their
 * labels from toString, so the payload holds plain strings. The started event also nests a
 * caller-supplied JSONObject of recap results.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val IA_RECAP_SHOWN = "IA Recap Shown"
private const val IA_RECAP_STARTED = "IA Recap Started"
private const val IA_RECAP_COMPLETED = "IA Recap Completed"

private const val KEY_SOURCE = "source"
private const val KEY_TYPE = "type"
private const val KEY_RECAP_RESULT = "recap result"

private const val TYPE_SEVEN_DAYS = "7 days"
private const val TYPE_FOURTEEN_DAYS = "14 days"

private const val SOURCE_PLAN = "plan"
private const val SOURCE_PLAN_WIDGET = "plan widget"
private const val SOURCE_AFTER_TRAINING = "after training"
private const val SOURCE_MAIN_SCREEN = "main screen"

data class IntimateAgeRecapShownEvent(
    private val source: IntimateAgeRecapAnalyticsSource,
    private val type: IntimateAgeRecapAnalyticsType,
) : AnalyticsData(IA_RECAP_SHOWN) {

    override val json: JSONObject
        get() = JSONObject().apply {
            // Example: source MainScreen and type SevenDays give {"source":"main screen","type":"7
            // days"}.
            put(KEY_SOURCE, source.toString())
            put(KEY_TYPE, type.toString())
        }

}

data class IntimateAgeRecapStartedEvent(
    private val type: IntimateAgeRecapAnalyticsType,
    private val recapResult: JSONObject,
) : AnalyticsData(IA_RECAP_STARTED) {

    override val json: JSONObject
        get() = JSONObject().apply {
            put(KEY_TYPE, type.toString())
            // Stored as a nested object under "recap result", not as a string.
            put(KEY_RECAP_RESULT, recapResult)
        }

}

data class IntimateAgeRecapCompletedEvent(
    private val type: IntimateAgeRecapAnalyticsType,
) : AnalyticsData(IA_RECAP_COMPLETED) {

    override val json: JSONObject
        get() = JSONObject().apply {
            put(KEY_TYPE, type.toString())
        }

}
