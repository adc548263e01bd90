/*
 * Defines two analyzing-stage analytics events: an error event carrying the error text under
 * "error", and a shown event with no properties.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val EVENT_ANALYZING_ERROR = "IA Analyzing Error"
private const val EVENT_ANALYZING_SHOWN = "IA Analyzing Shown"
/**
 * KEY_ERROR is private to this file, so the identically named constant in the main-screen events
 * file does not collide with it.
 */
private const val KEY_ERROR = "error"

data class IntimateAgeAnalyzingErrorEvent(
    private val error: String
) : AnalyticsData(EVENT_ANALYZING_ERROR) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put(KEY_ERROR, error)
        }
}

data object IntimateAgeAnalyzingShownEvent : AnalyticsData(EVENT_ANALYZING_SHOWN) {
    override val json: JSONObject
        get() = JSONObject()
}
