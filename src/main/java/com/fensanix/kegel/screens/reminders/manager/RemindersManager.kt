/*
 * Contract for reading, observing and changing stored reminder days, and for checking whether
 * reminders exist.
 */
package com.fensanix.kegel.screens.reminders.manager

import com.fensanix.kegel.model.reminders.Day
import kotlinx.coroutines.flow.Flow

interface RemindersManager {

    val reminders: List<Day>?
    fun getRemindersFlow(): Flow<List<Day>?>

    fun setReminders(reminders: List<Day>)
    fun deleteReminders()
    fun updateReminderDay(day: Day)

    fun isUserHasReminders(): Boolean
    fun isNeedShowRemindersAfterSession(): Boolean

}
