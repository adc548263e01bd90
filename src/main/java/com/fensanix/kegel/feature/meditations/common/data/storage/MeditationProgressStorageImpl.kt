/*
 * Stores the reset flag as one boolean under a fixed key in the injected key-value store. Each
 * call goes straight to that store, with no caching in between.
 */
package com.fensanix.kegel.feature.meditations.common.data.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

class MeditationProgressStorageImpl(
    private val storeApi: KeyValueStoreApi,
) : MeditationProgressStorage {

    override suspend fun isNeedResetProgress(): Boolean {
        return storeApi.getBoolean(
            KEY_IS_NEED_RESET_PROGRESS,
            DEFAULT_IS_NEED_RESET_PROGRESS,
        )
    }

    override suspend fun setNeedResetProgress(value: Boolean) {
        storeApi.putBoolean(KEY_IS_NEED_RESET_PROGRESS, value)
    }
}

private const val KEY_IS_NEED_RESET_PROGRESS = "KEY_MEDITATION_PROGRESS_IS_NEED_RESET"
/**
 * This is the fallback passed to getBoolean, so the flag reads false until a value has been
 * written.
 */
private const val DEFAULT_IS_NEED_RESET_PROGRESS = false
