/*
 * Holds the event names and the feedback and level keys for difficulty rating events, all private
 * to this file.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val FITNESS_RATE_FEEDBACK = "Fitness Difficulty"
private const val FITNESS_DIFFICULTY_CHANGED = "Fitness Difficulty Changed"
private const val KEY_FEEDBACK = "Feedback"
private const val KEY_PREV_LEVEL = "previous level"
private const val KEY_NEXT_LEVEL = "new level"
