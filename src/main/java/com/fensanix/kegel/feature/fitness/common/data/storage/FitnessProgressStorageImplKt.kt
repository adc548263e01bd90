/*
 * Supplies the store key and the false default for the reset flag.
 */
package com.fensanix.kegel.feature.fitness.common.data.storage

internal const val KEY_IS_NEED_RESET_PROGRESS = "KEY_FITNESS_PROGRESS_IS_NEED_RESET"

internal const val DEFAULT_IS_NEED_RESET_PROGRESS = false
