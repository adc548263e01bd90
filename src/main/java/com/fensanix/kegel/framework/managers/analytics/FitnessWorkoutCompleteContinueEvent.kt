/*
 * Logs the continue step after a finished workout is rated, as a "Fitness Rate Continue" event
 * with the rate, workout number and difficulty; as a data class, equal values make equal events.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val FITNESS_WORKOUT_COMPLETE_RATED = "Fitness Rate Continue"
private const val KEY_RATE = "rate"
private const val KEY_EXERCISE_NUMBER = "workout number"
private const val KEY_DIFFICULTY = "difficulty"

data class FitnessWorkoutCompleteContinueEvent(
    private val rate: Int,
    private val fitnessNumber: String,
    private val difficulty: String,
) : AnalyticsData(FITNESS_WORKOUT_COMPLETE_RATED) {
    /**
     * The rate is stored as a number, while the workout number and difficulty are stored as the
     * strings passed in.
     */
    override val json: JSONObject get() = JSONObject().apply {
        put(KEY_RATE, rate)
        put(KEY_EXERCISE_NUMBER, fitnessNumber)
        put(KEY_DIFFICULTY, difficulty)
    }
}
