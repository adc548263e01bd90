/*
 * Exposes the repeated-reminders flag as a current value and a change stream, plus a suspending
 * setter.
 */
package com.fensanix.kegel.framework.repository.reminders

import kotlinx.coroutines.flow.Flow

interface RemindersRepository {
    val isRepeatedRemindersEnabledFlow: Flow<Boolean>

    val isRepeatedRemindersEnabled: Boolean

    suspend fun setIsRepeatedRemindersEnabled(value: Boolean)
}
