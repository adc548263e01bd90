/*
 * Defines the keys and default values the storage implementation uses; each key string equals its
 * constant's name.
 */
package com.fensanix.kegel.screens.main.trainig.common.storage

internal const val DEFAULT_IS_WORKOUT_VIBRATION_ENABLED = true
internal const val KEY_IS_WORKOUT_VIBRATION_ENABLED = "KEY_IS_WORKOUT_VIBRATION_ENABLED"

internal const val DEFAULT_IS_WORKOUT_PROGRESS_FAILED = false
internal const val KEY_IS_WORKOUT_PROGRESS_FAILED = "KEY_IS_WORKOUT_PROGRESS_FAILED"
