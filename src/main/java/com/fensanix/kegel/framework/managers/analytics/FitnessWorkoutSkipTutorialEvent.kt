/*
 * Builds the analytics payload for skipping a fitness tutorial, sending only the exercise name
 * under "exercise name".
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class FitnessWorkoutSkipTutorialEvent(
    private val exerciseName: String
) : AnalyticsData("Fitness Skip Tutorial Button") {
    override val json: JSONObject
        get() = JSONObject().apply {
            put("exercise name", exerciseName)
        }
}
