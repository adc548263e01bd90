/*
 * Logs that a fitness workout was quit, sending a "Fitness Workout Quit" event whose only property
 * is the exercise name.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val FITNESS_WORKOUT_QUIT = "Fitness Workout Quit"

private const val KEY_EXERCISE_NAME = "exercise name"

data class FitnessWorkoutQuitEvent(
    private val exerciseName: String,
) : AnalyticsData(FITNESS_WORKOUT_QUIT) {
    override val json: JSONObject get() = JSONObject().apply {
        put(KEY_EXERCISE_NAME, exerciseName)
    }
}
