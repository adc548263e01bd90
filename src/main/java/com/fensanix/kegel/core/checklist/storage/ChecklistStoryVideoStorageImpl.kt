/*
 * Keeps the flag as a boolean in the key-value store under one fixed key, and reads return false
 * until the setter has run.
 */
package com.fensanix.kegel.core.checklist.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

private const val KEY_IS_VIDEO_V1_DELETED = "KEY_IS_VIDEO_V1_DELETED"

private const val DEFAULT_IS_VIDEO_V1_DELETED = false

class ChecklistStoryVideoStorageImpl(
    private val storeApi: KeyValueStoreApi
) : ChecklistStoryVideoStorage {
    override suspend fun getIsVideoV1Deleted(): Boolean {
        return storeApi.getBoolean(
            key = KEY_IS_VIDEO_V1_DELETED,
            defaultValue = DEFAULT_IS_VIDEO_V1_DELETED
        )
    }

    /**
     * This method only ever writes true, so once the flag is set it cannot be cleared through this
     * class.
     */
    override suspend fun setIsVideoV1Deleted() {
        storeApi.putBoolean(key = KEY_IS_VIDEO_V1_DELETED, value = true)
    }
}
