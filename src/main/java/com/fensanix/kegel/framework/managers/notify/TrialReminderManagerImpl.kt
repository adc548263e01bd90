/*
 * Schedules a single trial reminder alarm for TrialReminderReceiver. The trigger time is either a
 * number of days ahead, taken from FutureTimeProvider, or an absolute epoch-millisecond time that
 * was saved earlier. Every set call and the stop call reuse one PendingIntent, which is built at
 * construction time, so all of them refer to the same alarm intent.
 */
package com.fensanix.kegel.framework.managers.notify

import android.app.PendingIntent

import androidx.core.os.bundleOf

import com.fensanix.kegel.framework.alarm.intent.IntentFactory
import com.fensanix.kegel.framework.alarm.manager.InternalAlamManager
import com.fensanix.kegel.framework.broadcasts.TrialReminderReceiver
import com.fensanix.kegel.screens.trainingchecklist.provider.FutureTimeProvider

class TrialReminderManagerImpl(
    private val internalAlamManager: InternalAlamManager,
    private val futureTimeProvider: FutureTimeProvider,
    intentFactory: IntentFactory
) : TrialReminderManager {
    /**
     * Built once, with empty extras and request code NOTIFICATION_ID; no other request code is
     * used here.
     */
    private val broadcastIntent: PendingIntent =
        intentFactory.getBroadcastIntent(bundleOf(), NOTIFICATION_ID, TrialReminderReceiver::class.java)
    override fun setFiveDaysReminder() {
        setAlarm(calculateFutureTimeInMillis(NOTIFICATION_DELAY_FIVE_DAYS))
    }

    override fun setThirtyDaysReminder() {
        setAlarm(calculateFutureTimeInMillis(NOTIFICATION_DELAY_THIRTY_DAYS))
    }

    /**
     * Passes the time through unchanged; unlike the checklist reminders, nothing here checks it
     * against the current time.
     */
    override fun recreateSavedReminder(time: Long) {
        setAlarm(time)
    }

    override fun onStopRemindersSchedule() {
        internalAlamManager.cancel(broadcastIntent)
    }

    private fun setAlarm(triggerAtMillis: Long) {
        val intent = broadcastIntent
        internalAlamManager.setAlarm(triggerAtMillis, intent)
    }

    private fun calculateFutureTimeInMillis(days: Int) =
        futureTimeProvider.calculateFutureTimeInMillis(days)
}
