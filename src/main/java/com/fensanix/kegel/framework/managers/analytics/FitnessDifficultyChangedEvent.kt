/*
 * Reports a change in fitness difficulty, with the user's rating and the levels before and after
 * the change.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class FitnessDifficultyChangedEvent(
    private val rating: FitnessDifficultyRating,
    private val prevDifficultyLevel: Int,
    private val nextDifficultyLevel: Int
) : AnalyticsData(eventName = "Fitness Difficulty Changed") {

    override val json: JSONObject
        get() = JSONObject().apply {
            // The enum object itself is stored here, not a string; its toString returns the label,
            // such as "Too hard".
            put("Feedback", rating)
            put("previous level", prevDifficultyLevel)
            put("new level", nextDifficultyLevel)
        }
}
