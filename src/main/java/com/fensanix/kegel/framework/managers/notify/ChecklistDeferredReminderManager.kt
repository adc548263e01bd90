/*
 * Contract for scheduling checklist reminders by type and cancelling them all.
 */
package com.fensanix.kegel.framework.managers.notify

interface ChecklistDeferredReminderManager {
    fun setReminder(type: ReminderNotificationType)
    fun cancelAllReminders()
}
