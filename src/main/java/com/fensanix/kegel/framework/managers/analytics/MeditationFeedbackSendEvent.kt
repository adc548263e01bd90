/*
 * Feedback-sent event carrying name, rating and comment. Its literal keys match the constants in
 * the feedback events file, including the capitalised "Rate".
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class MeditationFeedbackSendEvent(
    val meditationName: String,
    val rating: Int,
    val comment: String,
) : AnalyticsData(
    eventName = "Meditation Feedback Sent",
) {
    override val json
        get() = JSONObject().apply {
            put("name", meditationName)
            put("Rate", rating)
            put("comment", comment)
        }
}
