/*
 * Builds the analytics event for a stretching difficulty comment, carrying the text under
 * "comment".
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

class StretchingDifficultyFeedbackSentEvent(private val comment: String) :
  AnalyticsData("Stretching Difficulty Feedback Sent") {
  override val json: JSONObject get() = JSONObject().apply {
    put("comment", comment)
  }
}
