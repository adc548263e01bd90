/*
 * Sends a "Fitness Show Tutorial Button" analytics event whose only property is the exercise name,
 * placed in a new JSON object on each read.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val FITNESS_WORKOUT_SHOW_TUTORIAL = "Fitness Show Tutorial Button"

private const val KEY_EXERCISE_NAME = "exercise name"

data class FitnessWorkoutShowTutorialEvent(
    private val exerciseName: String,
) : AnalyticsData(FITNESS_WORKOUT_SHOW_TUTORIAL) {

    override val json: JSONObject get() = JSONObject().apply {
        put(KEY_EXERCISE_NAME, exerciseName)
    }
}
