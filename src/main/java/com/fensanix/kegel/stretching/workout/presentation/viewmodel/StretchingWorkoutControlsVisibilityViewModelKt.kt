package com.fensanix.kegel.stretching.workout.presentation.viewmodel

/**
 * Controls stay visible for 3000 ms (3 s) before hiding.
 */
private const val COUNTDOWN_INTERVAL_MS = 3000L
