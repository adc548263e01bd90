/*
 * Defines a file-private default back-video duration in milliseconds.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation

private const val DEFAULT_BACK_VIDEO_TIME = 3000L // 3 seconds
