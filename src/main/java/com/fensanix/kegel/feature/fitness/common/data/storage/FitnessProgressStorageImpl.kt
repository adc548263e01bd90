/*
 * Keeps the progress-reset flag in a key-value store under one fixed key, so isNeedResetProgress
 * reads back what setNeedResetProgress last wrote.
 */
package com.fensanix.kegel.feature.fitness.common.data.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

internal class FitnessProgressStorageImpl(
    private val storeApi: KeyValueStoreApi
) : FitnessProgressStorage {

    override suspend fun isNeedResetProgress(): Boolean {
        // Yields false when the key has never been written.
        return storeApi.getBoolean(KEY_IS_NEED_RESET_PROGRESS, DEFAULT_IS_NEED_RESET_PROGRESS)
    }

    override suspend fun setNeedResetProgress(value: Boolean) {
        storeApi.putBoolean(KEY_IS_NEED_RESET_PROGRESS, value)
    }
}
