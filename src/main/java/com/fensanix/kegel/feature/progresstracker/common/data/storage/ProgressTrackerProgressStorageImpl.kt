/*
 * Backs the reset flag with one boolean entry in a key-value store, reading false until the entry
 * is written.
 */
package com.fensanix.kegel.feature.progresstracker.common.data.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

private const val DEFAULT_IS_NEED_RESET_PROGRESS = false

/**
 * Changing this key would leave a flag saved under the old key unreachable, so reads would fall
 * back to false.
 */
private const val KEY_IS_NEED_RESET_PROGRESS = "KEY_PROGRESS_TRACKER_IS_NEED_RESET"

class ProgressTrackerProgressStorageImpl(
    private val storeApi: KeyValueStoreApi,
) : ProgressTrackerProgressStorage {

    override suspend fun isNeedResetProgress(): Boolean {
        return storeApi.getBoolean(KEY_IS_NEED_RESET_PROGRESS, DEFAULT_IS_NEED_RESET_PROGRESS)
    }

    override suspend fun setNeedResetProgress(value: Boolean) {
        storeApi.putBoolean(KEY_IS_NEED_RESET_PROGRESS, value)
    }
}
