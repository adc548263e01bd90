/*
 * Persists the recount-shown flag as a single boolean under one key in a key-value store. A
 * missing key reads as false.
 */
package com.fensanix.kegel.feature.intimateage.recountavailable.data.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

private const val KEY_RECOUNT_STATE_SHOWN = "KEY_RECOUNT_STATE_SHOWN"

private const val DEFAULT_SHOWN = false

internal class IntimateAgeRecountStateStatusStorageImpl(
    private val storeApi: KeyValueStoreApi,
) : IntimateAgeRecountStateStatusStorage {

    override suspend fun isShown(): Boolean =
        storeApi.getBoolean(KEY_RECOUNT_STATE_SHOWN, DEFAULT_SHOWN)

    override suspend fun setShown(value: Boolean) {
        storeApi.putBoolean(KEY_RECOUNT_STATE_SHOWN, value)
    }

    /**
     * Clearing writes false and keeps the key. With DEFAULT_SHOWN set to false, isShown reads this
     * the same as a key that was never written.
     */
    override suspend fun clear() {
        storeApi.putBoolean(KEY_RECOUNT_STATE_SHOWN, false)
    }
}
