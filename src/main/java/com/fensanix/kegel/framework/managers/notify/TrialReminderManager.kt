/*
 * Declares how a trial reminder alarm is set, restored from a saved time, and stopped.
 */
package com.fensanix.kegel.framework.managers.notify

interface TrialReminderManager {
    fun setFiveDaysReminder()
    fun setThirtyDaysReminder()
    fun recreateSavedReminder(time: Long)
    fun onStopRemindersSchedule()
}
