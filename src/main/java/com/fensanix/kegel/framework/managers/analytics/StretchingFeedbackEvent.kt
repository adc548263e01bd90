/*
 * Defines three analytics events for the stretching feedback step: shown, sent and skipped. Each
 * builds a fresh JSONObject on every json read, and all three use the same keys for the workout
 * number and the program. The skipped event adds the rate, and the sent event adds both the rate
 * and the comment.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val STRETCHING_FEEDBACK_SHOWN = "Stretching Feedback Shown"
private const val STRETCHING_FEEDBACK_SEND = "Stretching Feedback Sent"
private const val STRETCHING_FEEDBACK_SKIPPED = "Stretching Feedback Skipped"

/**
 * These key strings are shared by the three events, so each field lands under the same name in
 * every payload.
 */
private const val KEY_PROGRAM = "Program"
private const val KEY_WORKOUT_NUMBER = "workout number"

private const val KEY_RATE = "Rate"
private const val KEY_COMMENT = "comment"

class StretchingFeedbackShownEvent(
    private val trainingNumber: String,
    private val programName: String
) :
  AnalyticsData(STRETCHING_FEEDBACK_SHOWN) {
  override val json: JSONObject get() = JSONObject().apply {
    put(KEY_WORKOUT_NUMBER, trainingNumber)
    put(KEY_PROGRAM, programName)
  }
}

class StretchingFeedbackSendEvent(
    private val trainingNumber: String,
    private val programName: String,
    private val rate: String,
    private val comment: String
) :
  AnalyticsData(STRETCHING_FEEDBACK_SEND) {
  /**
   * The sent event carries every field the skipped event has, plus the comment.
   */
  override val json: JSONObject get() = JSONObject().apply {
    put(KEY_WORKOUT_NUMBER, trainingNumber)
    put(KEY_PROGRAM, programName)
    put(KEY_RATE, rate)
    put(KEY_COMMENT, comment)
  }
}

class StretchingFeedbackSkippedEvent(
    private val trainingNumber: String,
    private val programName: String,
    private val rate: String
) :
  AnalyticsData(STRETCHING_FEEDBACK_SKIPPED) {
  override val json: JSONObject get() = JSONObject().apply {
    put(KEY_WORKOUT_NUMBER, trainingNumber)
    put(KEY_PROGRAM, programName)
    put(KEY_RATE, rate)
  }
}
