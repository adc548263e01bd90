/*
 * Key and default value for the stretching need-reset flag in key-value storage.
 */
package com.fensanix.kegel.stretching.common.data.storage

internal const val DEFAULT_IS_NEED_RESET_PROGRESS = false

internal const val KEY_IS_NEED_RESET_PROGRESS = "KEY_STRETCHING_PROGRESS_IS_NEED_RESET"
