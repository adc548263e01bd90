/*
 * Feedback-shown and feedback-skipped events both carry the meditation name and the rating under
 * shared keys, so their payloads differ only by event name. The rating key is capitalised "Rate"
 * while the name key is lower case, and JSON key lookups are case-sensitive.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val MEDITATION_FEEDBACK_SHOWN = "Meditation Feedback Shown"
private const val MEDITATION_FEEDBACK_SENT = "Meditation Feedback Sent"
private const val MEDITATION_FEEDBACK_SKIPPED = "Meditation Feedback Skipped"
private const val KEY_NAME = "name"
private const val KEY_RATE = "Rate"
private const val KEY_COMMENT = "comment"

data class MeditationFeedbackShownEvent(
    val meditationName: String,
    val rating: Int,
) : AnalyticsData(MEDITATION_FEEDBACK_SHOWN) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put(KEY_NAME, meditationName)
            put(KEY_RATE, rating)
        }
}

data class MeditationFeedbackSkippedEvent(
    val meditationName: String,
    val rating: Int,
) : AnalyticsData(MEDITATION_FEEDBACK_SKIPPED) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put(KEY_NAME, meditationName)
            put(KEY_RATE, rating)
        }
}
