/*
 * Stores the repeated-reminders flag under one boolean key in a key-value store.
 */
package com.fensanix.kegel.framework.storage.reminders

import com.fensanix.kegel.common.store.KeyValueStoreApi

private const val KEY_IS_REPEATED_REMINDERS_ENABLED = "KEY_IS_REPEATED_REMINDERS_ENABLED"

/**
 * Returned on read while the key has never been written, so reminders start enabled.
 */
private const val DEFAULT_IS_REPEATED_REMINDERS_ENABLED = true

class RemindersStorageImpl(
    private val storeApi: KeyValueStoreApi
) : RemindersStorage {

    override suspend fun getIsRepeatedRemindersEnabled(): Boolean {
        return storeApi.getBoolean(KEY_IS_REPEATED_REMINDERS_ENABLED, DEFAULT_IS_REPEATED_REMINDERS_ENABLED)
    }

    override suspend fun setIsRepeatedRemindersEnabled(value: Boolean) {
        // The same key is used for reading, so later reads return this value.
        storeApi.putBoolean(KEY_IS_REPEATED_REMINDERS_ENABLED, value)
    }

}
