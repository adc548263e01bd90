/*
 * Reports that the feedback screen was shown for a workout and program; a null workout number
 * leaves its key out.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class FitnessFeedbackShownEvent(
    private val trainingNumber: String?,
    private val programName: String
) : AnalyticsData(eventName = "Fitness Feedback Shown") {

    override val json: JSONObject
        get() = JSONObject().apply {
            put("workout number", trainingNumber)
            put("Program", programName)
        }
}
