/*
 * Persists two reminder settings: whether repeated reminders are enabled, and when the feature was
 * last opened. It also has a presence check for the last-opened value.
 */
package com.fensanix.kegel.screens.reminders.common.storage

interface RemindersStorage {

    suspend fun getIsRepeatedRemindersEnabled(): Boolean

    suspend fun setIsRepeatedRemindersEnabled(value: Boolean)

    suspend fun getLastTimeOpened(): Long

    suspend fun setLastTimeOpened(value: Long)

    suspend fun isLastTimeOpenedExist(): Boolean
}
