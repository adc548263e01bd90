/*
 * Lists workout event names and property keys; as file-private constants they neither clash with
 * nor feed the same-named constants declared in the event classes.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val FITNESS_WORKOUT_COMPLETE = "Fitness Complete"

private const val FITNESS_WORKOUT_QUIT = "Fitness Workout Quit"

private const val FITNESS_WORKOUT_SHOW_TUTORIAL = "Fitness Show Tutorial Button"

private const val FITNESS_WORKOUT_SKIP_TUTORIAL = "Fitness Skip Tutorial Button"

private const val KEY_DIFFICULTY = "difficulty"

private const val KEY_EXERCISE_NAME = "exercise name"

private const val KEY_WORKOUT_NUMBER = "workout number"
