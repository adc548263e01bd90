/*
 * Persists the repeated-reminders flag through suspending read and write calls.
 */
package com.fensanix.kegel.framework.storage.reminders

interface RemindersStorage {
    suspend fun getIsRepeatedRemindersEnabled(): Boolean

    suspend fun setIsRepeatedRemindersEnabled(value: Boolean)
}
