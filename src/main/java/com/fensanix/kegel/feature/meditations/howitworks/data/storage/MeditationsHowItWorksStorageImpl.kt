/*
 * Stores the enabled flag in the key-value store under one key. Reads fall back to true when
 * nothing has been stored, so the feature starts out enabled.
 */
package com.fensanix.kegel.feature.meditations.howitworks.data.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

import kotlinx.coroutines.flow.Flow

class MeditationsHowItWorksStorageImpl(
    private val storeApi: KeyValueStoreApi,
) : MeditationsHowItWorksStorage {

    override fun isHowItWorksEnabledFlow(): Flow<Boolean> =
        storeApi.getBooleanFlow(KEY_HOW_IT_WORKS_ENABLED, DEFAULT_HOW_IT_WORKS_ENABLED)

    override suspend fun setHowItWorksAsDisabled() {
        storeApi.putBoolean(KEY_HOW_IT_WORKS_ENABLED, false)
    }

    override suspend fun setHowItWorksAsEnabled() {
        // Writes the default value, true, so enabling the flag and never having set it read the
        // same.
        storeApi.putBoolean(KEY_HOW_IT_WORKS_ENABLED, DEFAULT_HOW_IT_WORKS_ENABLED)
    }
}

private const val KEY_HOW_IT_WORKS_ENABLED = "KEY_HOW_IT_WORKS_ENABLED"
private const val DEFAULT_HOW_IT_WORKS_ENABLED = true
