/*
 * Holds the event names and property keys for the workout-complete and rate screens; they are
 * private, so nothing outside this file can read them.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val FITNESS_COMPLETE_SHOWN = "Fitness Complete Shown"
private const val FITNESS_COMPLETE_RATE_SHOWN = "Fitness Rate Shown"
private const val FITNESS_COMPLETE_CONTINUE = "Fitness Rate Continue"
private const val KEY_WORKOUT_NUMBER = "workout number"
private const val KEY_RATE = "rate"
private const val KEY_DIFFICULTY = "difficulty"
