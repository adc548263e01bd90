/*
 * Two analytics events for a meditation rating prompt. Each passes its event name to AnalyticsData
 * and builds a new JSON payload every time json is read.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val MEDITATION_RATE_SHOWN = "Meditation Rate Shown"
private const val MEDITATION_RATE_CONTINUE = "Meditation Rate Continue"
private const val KEY_NAME = "name"
private const val KEY_RATE = "Rate"

class MeditationRateShownEvent(private val meditationName: String) : AnalyticsData(MEDITATION_RATE_SHOWN) {
    override val json: JSONObject
        get() = JSONObject().apply {
            // Both events send the meditation under the lowercase "name" key.
            put(KEY_NAME, meditationName)
        }
}

class MeditationRateContinueEvent(
    private val likeness: Int,
    private val meditationName: String,
) : AnalyticsData(MEDITATION_RATE_CONTINUE) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put(KEY_NAME, meditationName)
            // The rating is put in as a number, unchanged, under "Rate".
            put(KEY_RATE, likeness)
        }
}
