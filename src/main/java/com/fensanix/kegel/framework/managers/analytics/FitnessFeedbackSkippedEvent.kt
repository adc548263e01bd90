/*
 * Reports skipped workout feedback with the workout number, program and rate; a null number or
 * rate leaves that key out of the JSON.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class FitnessFeedbackSkippedEvent(
    private val trainingNumber: String?,
    private val programName: String,
    private val rate: String?
) : AnalyticsData(eventName = "Fitness Feedback Skipped") {

    override val json: JSONObject
        get() = JSONObject().apply {
            put("workout number", trainingNumber)
            put("Program", programName)
            put("Rate", rate)
        }
}
