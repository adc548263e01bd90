/*
 * Logs a completed fitness workout as a "Fitness Complete" event whose properties are the workout
 * number and the difficulty, both passed in as strings.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val FITNESS_WORKOUT_COMPLETE = "Fitness Complete"

private const val KEY_DIFFICULTY = "difficulty"

private const val KEY_WORKOUT_NUMBER = "workout number"

data class FitnessWorkoutCompleteEvent(
    private val workoutNumber: String,
    private val difficulty: String,
) : AnalyticsData(FITNESS_WORKOUT_COMPLETE) {
    /**
     * Built anew on every access, so each caller gets its own payload.
     */
    override val json: JSONObject get() = JSONObject().apply {
        put(KEY_WORKOUT_NUMBER, workoutNumber)
        put(KEY_DIFFICULTY, difficulty)
    }
}
