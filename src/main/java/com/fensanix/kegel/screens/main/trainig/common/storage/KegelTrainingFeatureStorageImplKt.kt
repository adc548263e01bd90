package com.fensanix.kegel.screens.main.trainig.common.storage

private const val DEFAULT_IS_WORKOUT_VIBRATION_ENABLED = true
/**
 * Values are saved under these key strings, so changing a key leaves values already saved under
 * the old one unreachable.
 */
private const val KEY_IS_WORKOUT_VIBRATION_ENABLED = "KEY_IS_WORKOUT_VIBRATION_ENABLED"

private const val DEFAULT_IS_WORKOUT_PROGRESS_FAILED = false
private const val KEY_IS_WORKOUT_PROGRESS_FAILED = "KEY_IS_WORKOUT_PROGRESS_FAILED"
