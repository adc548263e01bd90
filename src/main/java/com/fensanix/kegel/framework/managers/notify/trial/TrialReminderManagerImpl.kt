/*
 * Schedules the trial reminder as an alarm that fires TrialReminderReceiver. Every method goes
 * through the one broadcast intent built at construction, so setting, restoring and cancelling all
 * target the same intent. Delays in days become absolute millisecond times through TimeProvider
 * before reaching InternalAlamManager.
 */
package com.fensanix.kegel.framework.managers.notify.trial

import androidx.core.os.bundleOf
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.framework.alarm.intent.IntentFactory
import com.fensanix.kegel.framework.alarm.manager.InternalAlamManager
import com.fensanix.kegel.framework.broadcasts.TrialReminderReceiver

class TrialReminderManagerImpl(
	private val internalAlamManager: InternalAlamManager,
	private val timeProvider: TimeProvider,
	intentFactory: IntentFactory,
) : TrialReminderManager {

	/**
	 * Built once with an empty bundle and NOTIFICATION_ID. Cancel passes this same object, so it
	 * targets what setAlarm scheduled.
	 */
	private val broadcastIntent = intentFactory.getBroadcastIntent(bundleOf(), NOTIFICATION_ID, TrialReminderReceiver::class.java)

	/**
	 * Takes a time in the form calculateFutureTimeInMillis returns and sets it without adjustment.
	 */
	override fun recreateSavedReminder(time: Long) {
		setAlarm(time)
	}

	override fun setFiveDaysReminder() {
		val fiveDays = calculateFutureTimeInMillis(NOTIFICATION_DELAY_FIVE_DAYS)
		setAlarm(fiveDays)
	}

	override fun setThirtyDaysReminder() {
		val thirtyDays = calculateFutureTimeInMillis(NOTIFICATION_DELAY_THIRTY_DAYS)
		setAlarm(thirtyDays)
	}

	override fun onStopRemindersSchedule() {
		internalAlamManager.cancel(broadcastIntent)
	}

	private fun calculateFutureTimeInMillis(daysCount: Int): Long = timeProvider.calculateFutureTimeInMillis(daysCount)

	private fun setAlarm(time: Long) {
		internalAlamManager.setAlarm(time, broadcastIntent)
	}

	private companion object {
		const val NOTIFICATION_ID = 2891
		const val NOTIFICATION_DELAY_FIVE_DAYS = 5
		const val NOTIFICATION_DELAY_THIRTY_DAYS = 28
	}
}
