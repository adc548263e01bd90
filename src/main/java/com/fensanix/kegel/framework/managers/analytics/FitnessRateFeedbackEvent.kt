/*
 * Reports a fitness difficulty rating as an analytics event named "Fitness Difficulty", carrying
 * the given rating under the "Feedback" key.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val FITNESS_WORKOUT_DIFFICULTY_SHOW = "Fitness Difficulty"
private const val KEY_FEEDBACK = "Feedback"

data class FitnessRateFeedbackEvent(
    private val rating: FitnessDifficultyRating,
) : AnalyticsData(FITNESS_WORKOUT_DIFFICULTY_SHOW) {

    override val json: JSONObject get() = JSONObject().apply {
        put(KEY_FEEDBACK, rating)
    }
}
