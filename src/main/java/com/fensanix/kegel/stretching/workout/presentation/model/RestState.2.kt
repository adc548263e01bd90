package com.fensanix.kegel.stretching.workout.presentation.model

/**
 * Initial rest time in seconds; a compile-time constant usable in annotations.
 */
const val REST_START_TIME_SECONDS = 15
