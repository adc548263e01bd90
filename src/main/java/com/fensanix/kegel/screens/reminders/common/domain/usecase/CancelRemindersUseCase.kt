/*
 * Cancels each scheduled reminder alarm and then deletes the stored reminders, with both steps
 * running on the IO dispatcher.
 */
package com.fensanix.kegel.screens.reminders.common.domain.usecase

import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.screens.reminders.manager.RemindersAlarmManager
import com.fensanix.kegel.screens.reminders.manager.RemindersManager
import kotlinx.coroutines.withContext

class CancelRemindersUseCase(
    private val remindersManager: RemindersManager,
    private val remindersAlarmManager: RemindersAlarmManager,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend operator fun invoke() = withContext(dispatcherProvider.io) {
        // Cancelling reads the reminders list, so it must run before deleteReminders; a null list
        // skips cancelling, but deletion still runs.
        remindersManager.reminders?.forEach(remindersAlarmManager::cancel)
        remindersManager.deleteReminders()
    }
}
