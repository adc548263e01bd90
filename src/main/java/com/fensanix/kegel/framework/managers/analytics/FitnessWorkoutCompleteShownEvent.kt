/*
 * Records that the workout completion screen was shown, as a "Fitness Complete Shown" event
 * carrying the workout number and the difficulty.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val FITNESS_WORKOUT_COMPLETE_SHOWN = "Fitness Complete Shown"
private const val KEY_EXERCISE_NUMBER = "workout number"
private const val KEY_DIFFICULTY = "difficulty"

data class FitnessWorkoutCompleteShownEvent(
    private val fitnessNumber: String,
    private val difficulty: String,
) : AnalyticsData(FITNESS_WORKOUT_COMPLETE_SHOWN) {
    /**
     * A new object is built on each read, so a returned payload is never shared between reads.
     */
    override val json: JSONObject get() = JSONObject().apply {
        put(KEY_EXERCISE_NUMBER, fitnessNumber)
        put(KEY_DIFFICULTY, difficulty)
    }
}
