/*
 * Reports sent workout feedback with the workout number, program name, rate and comment; each read
 * of json builds a new object.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class FitnessFeedbackSendEvent(
    private val trainingNumber: String?,
    private val programName: String,
    private val rate: String?,
    private val comment: String?
) : AnalyticsData(eventName = "Fitness Feedback Sent") {

    override val json: JSONObject
        get() = JSONObject().apply {
            // org.json removes a key whose value is null, so a null number, rate or comment leaves
            // that key out of the properties.
            put("workout number", trainingNumber)
            put("Program", programName)
            put("Rate", rate)
            put("comment", comment)
        }
}
