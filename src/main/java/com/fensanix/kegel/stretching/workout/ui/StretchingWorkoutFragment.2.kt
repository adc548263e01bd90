package com.fensanix.kegel.stretching.workout.ui

/**
 * File-private, so only code in this file can use this key.
 */
private const val KEY_IS_PORTRAIT_ORIENTATION = "KEY_IS_PORTRAIT_ORIENTATION"
