/*
 * Builds the difficulty rating event and the difficulty changed event, both keyed by "Feedback".
 * The changed event also records the previous and new integer levels, for example 2 and 3.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val STRETCHING_RATE_FEEDBACK = "Stretching Difficulty"
private const val STRETCHING_DIFFICULTY_CHANGED = "Stretching Difficulty Changed"

private const val KEY_FEEDBACK = "Feedback"
private const val KEY_PREV_LEVEL = "previous level"
private const val KEY_NEXT_LEVEL = "new level"

data class StretchingRateFeedbackEvent(private val rating: StretchingDifficultyRating) :
  AnalyticsData(STRETCHING_RATE_FEEDBACK) {

  override val json: JSONObject get() = JSONObject().apply {
    // Stores the enum value itself, whose toString gives a label such as "Too easy".
    put(KEY_FEEDBACK, rating)
  }
}

data class StretchingDifficultyChangedEvent(
  private val rating: StretchingDifficultyRating,
  private val prevDifficultyLevel: Int,
  private val nextDifficultyLevel: Int
) : AnalyticsData(STRETCHING_DIFFICULTY_CHANGED) {

  override val json: JSONObject get() = JSONObject().apply {
    put(KEY_FEEDBACK, rating)
    put(KEY_PREV_LEVEL, prevDifficultyLevel)
    put(KEY_NEXT_LEVEL, nextDifficultyLevel)
  }
}
