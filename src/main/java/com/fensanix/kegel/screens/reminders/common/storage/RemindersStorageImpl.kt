/*
 * Backs RemindersStorage with a KeyValueStoreApi and keeps each value under a fixed private string
 * key. Reads fall back to a default when the key is absent: true for repeated reminders and -1 for
 * the last opened time. Because of that fallback, isLastTimeOpenedExist is how callers tell a
 * stored value apart from the default.
 */
package com.fensanix.kegel.screens.reminders.common.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

class RemindersStorageImpl(
    private val storeApi: KeyValueStoreApi
) : RemindersStorage {

    override suspend fun getIsRepeatedRemindersEnabled(): Boolean {
        return storeApi.getBoolean(KEY_IS_REPEATED_REMINDERS_ENABLED, DEFAULT_IS_REPEATED_REMINDERS_ENABLED)
    }

    override suspend fun setIsRepeatedRemindersEnabled(value: Boolean) {
        storeApi.putBoolean(KEY_IS_REPEATED_REMINDERS_ENABLED, value)
    }

    /**
     * Returns -1 until a value has been stored.
     */
    override suspend fun getLastTimeOpened(): Long {
        return storeApi.getLong(KEY_LAST_TIME_OPENED, DEFAULT_LAST_TIME_OPENED)
    }

    override suspend fun setLastTimeOpened(value: Long) {
        storeApi.putLong(KEY_LAST_TIME_OPENED, value)
    }

    /**
     * Checks the key itself instead of comparing the value with -1, so a stored -1 still counts as
     * present.
     */
    override suspend fun isLastTimeOpenedExist(): Boolean {
        return storeApi.contains(KEY_LAST_TIME_OPENED)
    }
}

private const val KEY_IS_REPEATED_REMINDERS_ENABLED = "KEY_IS_REPEATED_REMINDERS_ENABLED"

/**
 * Repeated reminders count as enabled until false is written.
 */
private const val DEFAULT_IS_REPEATED_REMINDERS_ENABLED = true

private const val KEY_LAST_TIME_OPENED = "KEY_LAST_TIME_OPENED"

private const val DEFAULT_LAST_TIME_OPENED = -1L
