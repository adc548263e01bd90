/*
 * Keeps the how-it-works enabled flag in the key-value store under one literal key, which the read
 * flow and both setters share.
 */
package com.fensanix.kegel.stretching.whatisstetching.data.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

import kotlinx.coroutines.flow.Flow

class StretchingHowItWorksStorageImpl(
    private val storeApi: KeyValueStoreApi,
) : StretchingHowItWorksStorage {

    override fun isHowItWorksEnabledFlow(): Flow<Boolean> {
        // Until something is written, the flag reads as true, so it counts as enabled on first
        // use.
        return storeApi.getBooleanFlow(
            key = "KEY_HOW_IT_WORKS_ENABLED",
            defaultValue = true,
        )
    }

    override suspend fun setHowItWorksAsEnabled() {
        // All three calls must use the same key string, or writes would not reach the flow.
        storeApi.putBoolean(
            key = "KEY_HOW_IT_WORKS_ENABLED",
            value = true,
        )
    }

    override suspend fun setHowItWorksAsDisabled() {
        storeApi.putBoolean(
            key = "KEY_HOW_IT_WORKS_ENABLED",
            value = false,
        )
    }
}
