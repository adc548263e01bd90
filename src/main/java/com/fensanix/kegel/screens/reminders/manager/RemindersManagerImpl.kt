/*
 * Keeps reminder days in storage and, after each write, hands the written list to
 * NearestReminderManager so the stored nearest time follows it; reads go straight to storage.
 */
package com.fensanix.kegel.screens.reminders.manager

import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.reminders.Day
import kotlinx.coroutines.flow.Flow

class RemindersManagerImpl(
    private val storage: Storage,
    private val nearestReminderManager: NearestReminderManager
) : RemindersManager {

    override fun getRemindersFlow(): Flow<List<Day>?> = storage.remindersFlow

    override val reminders: List<Day>?
        get() = storage.reminders

    override fun setReminders(reminders: List<Day>) {
        storage.reminders = reminders
        nearestReminderManager.update(reminders)
    }

    override fun isUserHasReminders(): Boolean = !storage.reminders.isNullOrEmpty()


    /**
     * Works on a copy of the stored list: a Day matching by day has its fields overwritten in that
     * copy, otherwise the new Day is appended, then the list is saved and the nearest time
     * recomputed.
     */
    override fun updateReminderDay(day: Day) {
        (storage.reminders?.toMutableList() ?: mutableListOf())
            .apply {
                find { it.day == day.day }
                    ?.apply {
                        firstSessionHours = day.firstSessionHours
                        firstSessionMinutes = day.firstSessionMinutes
                        secondSessionHours = day.secondSessionHours
                        secondSessionMinutes = day.secondSessionMinutes
                        thirdSessionHours = day.thirdSessionHours
                        thirdSessionMinutes = day.thirdSessionMinutes
                        id = day.id
                        wasFirstReminderCanceled = day.wasFirstReminderCanceled
                        wasSecondReminderCanceled = day.wasSecondReminderCanceled
                        wasThirdReminderCanceled = day.wasThirdReminderCanceled
                    }
                    ?: add(day)
            }
            .let {
                storage.reminders = it
                nearestReminderManager.update(it)
            }
    }

    override fun deleteReminders() {
        storage.reminders = listOf()
        // Passing an empty list rather than null keeps update from reading storage again, and it
        // stores a null nearest time.
        nearestReminderManager.update(listOf())
    }

    /**
     * True only while no reminders exist and showRemindersAfterSessionCount is below 2.
     */
    override fun isNeedShowRemindersAfterSession(): Boolean =
        reminders.isNullOrEmpty() && storage.showRemindersAfterSessionCount < 2

}
