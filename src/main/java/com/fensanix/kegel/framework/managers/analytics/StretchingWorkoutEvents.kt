/*
 * Defines the workout analytics events. One fires on finishing a workout and carries the
 * stretching number and difficulty. Three are tied to a single exercise (quitting, showing its
 * tutorial or skipping it) and carry only the exercise name. The key strings are private to this
 * file, so other files that send the same fields repeat the literals and must keep them in step.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val KEY_STRETCHING_NUMBER = "stretching number"

private const val STRETCHING_WORKOUT_COMPLETE = "Stretching Complete"

private const val STRETCHING_WORKOUT_SKIP_TUTORIAL = "Stretching Skip Tutorial Button"

private const val STRETCHING_WORKOUT_SHOW_TUTORIAL = "Stretching Show Tutorial Button"

private const val STRETCHING_WORKOUT_QUIT = "Stretching Workout Quit"

private const val KEY_EXERCISE_NAME = "exercise name"

private const val KEY_DIFFICULTY = "difficulty"

/**
 * Both values are passed through unchanged as strings, so any formatting of the number or
 * difficulty is done by the caller.
 */
class StretchingWorkoutCompleteEvent(
    private val stretchingNumber: String,
    private val difficulty: String,
) : AnalyticsData(STRETCHING_WORKOUT_COMPLETE) {

    override val json: JSONObject get() {
        return JSONObject().apply {
            put(KEY_STRETCHING_NUMBER, stretchingNumber)
            put(KEY_DIFFICULTY, difficulty)
        }
    }
}

class StretchingWorkoutQuitEvent(
    private val exerciseName: String,
) : AnalyticsData(STRETCHING_WORKOUT_QUIT) {

    override val json: JSONObject get() {
        return JSONObject().apply {
            put(KEY_EXERCISE_NAME, exerciseName)
        }
    }
}

class StretchingWorkoutShowTutorialEvent(
    private val exerciseName: String,
) : AnalyticsData(STRETCHING_WORKOUT_SHOW_TUTORIAL) {

    override val json: JSONObject get() {
        return JSONObject().apply {
            put(KEY_EXERCISE_NAME, exerciseName)
        }
    }
}

class StretchingWorkoutSkipTutorialEvent(
    private val exerciseName: String,
) : AnalyticsData(STRETCHING_WORKOUT_SKIP_TUTORIAL) {

    override val json: JSONObject get() {
        return JSONObject().apply {
            put(KEY_EXERCISE_NAME, exerciseName)
        }
    }
}
