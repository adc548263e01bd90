package com.fensanix.kegel.feature.fitness.workout.ui

/**
 * Its string equals the constant's name; changing it orphans values saved under the old key.
 */
private const val KEY_IS_PORTRAIT_ORIENTATION = "KEY_IS_PORTRAIT_ORIENTATION"
