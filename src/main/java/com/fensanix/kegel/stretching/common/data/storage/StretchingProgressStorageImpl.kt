/*
 * Persists the need-reset-progress flag as a boolean in the injected key-value store. Both methods
 * share one fixed key, so reads return the last written value.
 */
package com.fensanix.kegel.stretching.common.data.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

internal class StretchingProgressStorageImpl(
    private val storeApi: KeyValueStoreApi
) : StretchingProgressStorage {

    /**
     * Returns false until a value has been stored.
     */
    override suspend fun isNeedResetProgress(): Boolean {
        return storeApi.getBoolean(
            key = KEY_IS_NEED_RESET_PROGRESS,
            defaultValue = DEFAULT_IS_NEED_RESET_PROGRESS
        )
    }

    override suspend fun setNeedResetProgress(value: Boolean) {
        storeApi.putBoolean(
            key = KEY_IS_NEED_RESET_PROGRESS,
            value = value
        )
    }
}
