/*
 * Keeps the workout progress markers in KeyValueStoreApi under fixed keys, with no caching, so
 * each call reads or writes the store directly.
 */
package com.fensanix.kegel.screens.workout.common.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

private const val KEY_WAS_FORCE_UPDATED = "KEY_WAS_FORCE_UPDATED"

private const val KEY_FULL_PROGRESS_SYNC_COMPLETED_USER_ID = "KEY_FULL_PROGRESS_SYNC_COMPLETED_USER_ID"

/**
 * Returned when the flag key has never been written, so an absent key reads as not force updated.
 */
private const val DEFAULT_WAS_FORCE_UPDATED = false

class WorkoutProgressStorageImpl(private val storeApi: KeyValueStoreApi) : WorkoutProgressStorage {

    override suspend fun wasForceUpdated(): Boolean =
        storeApi.getBoolean(KEY_WAS_FORCE_UPDATED, DEFAULT_WAS_FORCE_UPDATED)

    override suspend fun setForceUpdated(value: Boolean) {
        storeApi.putBoolean(KEY_WAS_FORCE_UPDATED, value)
    }

    override suspend fun getFullProgressSyncCompletedUserId(): String? {
        // An empty stored value, which is also the default when the key is absent, reads back as
        // null, so passing an empty userId to the setter has the same effect as clearing.
        return storeApi.getString(KEY_FULL_PROGRESS_SYNC_COMPLETED_USER_ID, "").takeIf { it.isNotEmpty() }
    }

    override suspend fun setFullProgressSyncCompletedUserId(userId: String) {
        storeApi.putString(KEY_FULL_PROGRESS_SYNC_COMPLETED_USER_ID, userId)
    }

    override suspend fun clearFullProgressSyncCompletedUserId() {
        storeApi.putString(KEY_FULL_PROGRESS_SYNC_COMPLETED_USER_ID, "")
    }
}
