/*
 * Contract for setting, restoring and cancelling the trial reminder alarm.
 */
package com.fensanix.kegel.framework.managers.notify.trial

interface TrialReminderManager {

	fun recreateSavedReminder(time: Long)

	fun setFiveDaysReminder()

	fun setThirtyDaysReminder()

	fun onStopRemindersSchedule()
}
