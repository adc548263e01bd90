/*
 * Wraps caller-built JSON properties as an analytics event; json returns that same object on every
 * read.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class SurveyTrackEvent(
    override val eventName: String,
    private val properties: JSONObject
) : AnalyticsData(
    eventName = eventName
) {
    override val json: JSONObject
        get() = properties
}
