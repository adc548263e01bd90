/*
 * Defines a file-private two-second threshold for displaying the exercise timer.
 */
package com.fensanix.kegel.stretching.workout.presentation.viewmodel

private const val EXERCISE_TIMER_DISPLAYING_THRESHOLD_SEC = 2
