/*
 * Declares storage for the repeated-reminders switch, which can be read once or observed as a
 * Flow, and for a last-opened time in milliseconds.
 */
package com.fensanix.kegel.screens.reminders.common.domain.repository

import kotlinx.coroutines.flow.Flow

interface RemindersRepository {

    fun isRepeatedRemindersEnabled(): Boolean

    fun isRepeatedRemindersEnabledFlow(): Flow<Boolean>

    suspend fun getLastTimeOpened(): Long

    suspend fun saveLastTimeOpened(value: Long)

    suspend fun setIsRepeatedRemindersEnabled(value: Boolean)
}
