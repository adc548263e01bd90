/*
 * Reports that a difficulty comment was sent, carrying the comment text under the "comment" key.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class FitnessDifficultyFeedbackSentEvent(private val comment: String) :
    AnalyticsData(eventName = "Fitness Difficulty Feedback Sent") {

    override val json: JSONObject
        get() = JSONObject().apply {
            put("comment", comment)
        }
}
