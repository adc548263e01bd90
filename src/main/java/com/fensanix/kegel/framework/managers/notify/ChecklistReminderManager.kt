/*
 * Declares scheduling and cancelling of checklist reminders for a given ReminderNotificationType.
 */
package com.fensanix.kegel.framework.managers.notify

interface ChecklistReminderManager {
    fun setReminder(type: ReminderNotificationType)
    fun cancelReminder(type: ReminderNotificationType)
}
