/*
 * Re-arms reminder alarms for every stored day and saves the result. start cancels the alarms of
 * each day read from remindersManager, then rebuilds the list. Days other than the current weekday
 * have their three canceled flags cleared and are passed whole to remindersAlarmManager.set.
 * Today's entry re-sets only those sessions that are not flagged canceled and have hours. The
 * rebuilt list is written back with setReminders, so the cleared flags persist.
 */
package com.fensanix.kegel.screens.reminders.manager

import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import com.fensanix.kegel.extensions.getDayOfWeek
import com.fensanix.kegel.framework.provider.reminders.RemindersAlarmIdProvider
import com.fensanix.kegel.model.reminders.Day

class UpdateRemindersManagerImpl(
    private val remindersManager: RemindersManager,
    private val remindersAlarmManager: RemindersAlarmManager,
    private val remindersAlarmIdProvider: RemindersAlarmIdProvider,
) : UpdateRemindersManager {

    override suspend fun start() {
        val currentDayOfWeek = getDayOfWeek(getCalendarInstanceByLocale())
        // A null list counts as empty: nothing is canceled or set, and an empty list is saved at
        // the end.
        val reminders = remindersManager.reminders.orEmpty()
        reminders.forEach { day ->
            remindersAlarmManager.cancel(day)
        }
        val updatedReminders = reminders.map { day ->
            var newDay = day
            // Example: if today is Monday, a Tuesday entry with wasFirstReminderCanceled true is
            // reset to false and set in full, whereas a Monday entry with that flag keeps it and
            // skips its first session.
            if (newDay.day.calendarDay != currentDayOfWeek) {
                newDay = newDay.copy(
                    wasFirstReminderCanceled = false,
                    wasSecondReminderCanceled = false,
                    wasThirdReminderCanceled = false
                )
                remindersAlarmManager.set(newDay)
            } else {
                if (!newDay.wasFirstReminderCanceled) {
                    newDay.firstSessionHours?.let {
                        remindersAlarmManager.set(
                            hours = it,
                            minutes = newDay.firstSessionMinutes!!,
                            ids = remindersAlarmIdProvider.getFirstSessionAlarmIds(newDay),
                            calendarDay = newDay.day.calendarDay,
                        )
                    }
                }
                if (!newDay.wasSecondReminderCanceled) {
                    newDay.secondSessionHours?.let {
                        remindersAlarmManager.set(
                            hours = it,
                            minutes = newDay.secondSessionMinutes!!,
                            ids = remindersAlarmIdProvider.getSecondSessionAlarmIds(newDay),
                            calendarDay = newDay.day.calendarDay,
                        )
                    }
                }
                if (!newDay.wasThirdReminderCanceled) {
                    newDay.thirdSessionHours?.let {
                        remindersAlarmManager.set(
                            hours = it,
                            minutes = newDay.thirdSessionMinutes!!,
                            ids = remindersAlarmIdProvider.getThirdSessionAlarmIds(newDay),
                            calendarDay = newDay.day.calendarDay,
                        )
                    }
                }
            }
            return@map newDay
        }
        remindersManager.setReminders(updatedReminders)
    }
}
