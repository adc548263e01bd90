/*
 * Records that the rating prompt for a finished workout was shown, as a "Fitness Rate Shown" event
 * with the workout number and difficulty.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val FITNESS_WORKOUT_COMPLETE_RATE_SHOWN = "Fitness Rate Shown"
private const val KEY_DIFFICULTY = "difficulty"
private const val KEY_EXERCISE_NUMBER = "workout number"

data class FitnessWorkoutCompleteRateShownEvent(
    private val fitnessNumber: String,
    private val difficulty: String,
) : AnalyticsData(FITNESS_WORKOUT_COMPLETE_RATE_SHOWN) {

    /**
     * fitnessNumber goes under "workout number", the same key string that the other workout
     * completion events use.
     */
    override val json: JSONObject get() = JSONObject().apply {
        put(KEY_EXERCISE_NUMBER, fitnessNumber)
        put(KEY_DIFFICULTY, difficulty)
    }
}
