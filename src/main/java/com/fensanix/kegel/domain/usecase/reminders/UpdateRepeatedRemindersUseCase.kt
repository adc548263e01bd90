/*
 * Reschedules repeated reminders on the IO dispatcher. It cancels the alarm of each reminder the
 * reminders manager holds, then starts the update manager, all inside one withContext block.
 */
package com.fensanix.kegel.domain.usecase.reminders

import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.screens.reminders.manager.RemindersAlarmManager
import com.fensanix.kegel.screens.reminders.manager.RemindersManager
import com.fensanix.kegel.screens.reminders.manager.UpdateRemindersManager
import kotlinx.coroutines.withContext

class UpdateRepeatedRemindersUseCase(
    private val remindersManager: RemindersManager,
    private val remindersAlarmManager: RemindersAlarmManager,
    private val updateRemindersManager: UpdateRemindersManager,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend operator fun invoke() {
        withContext(dispatcherProvider.io) {
            val reminders = remindersManager.reminders
            // A null or empty list returns early, so start() is not called either.
            if (reminders.isNullOrEmpty()) return@withContext

            // Every alarm is cancelled before start() runs.
            reminders.forEach { reminder ->
                remindersAlarmManager.cancel(reminder)
            }
            updateRemindersManager.start()
        }
    }
}
