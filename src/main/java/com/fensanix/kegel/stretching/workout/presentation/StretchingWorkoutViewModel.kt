package com.fensanix.kegel.stretching.workout.presentation

/**
 * A Long literal, so it mixes with other Long times without conversion.
 */
private const val DEFAULT_BACK_VIDEO_TIME = 3000L
