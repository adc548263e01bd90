/*
 * Holds the event names and property keys for the workout feedback screen; being private, they are
 * visible only inside this file.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val Fitness_FEEDBACK_SHOWN = "Fitness Feedback Shown"
private const val Fitness_FEEDBACK_SEND = "Fitness Feedback Sent"
private const val Fitness_FEEDBACK_SKIPPED = "Fitness Feedback Skipped"
private const val KEY_WORKOUT_NUMBER = "workout number"
private const val KEY_PROGRAM = "Program"
private const val KEY_RATE = "Rate"
private const val KEY_COMMENT = "comment"
