/*
 * Schedules reminder alarms for the next day and cancels them again. setReminder walks every
 * NotificationAlarmTime, turns its hour and minute into a timestamp with getTime, and hands a
 * broadcast to ChecklistAlarmReceiver to InternalAlamManager. The time's id is the request code,
 * and both enums travel as extras. Cancellation rebuilds those same broadcast intents for both
 * reminder types and all three times, then cancels the alarm and the PendingIntent.
 */
package com.fensanix.kegel.framework.managers.notify

import android.app.PendingIntent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import com.fensanix.kegel.extensions.switchToMidnight
import com.fensanix.kegel.framework.alarm.intent.IntentFactory
import com.fensanix.kegel.framework.alarm.manager.InternalAlamManager
import com.fensanix.kegel.framework.broadcasts.ChecklistAlarmReceiver
import java.time.Instant
import java.util.Calendar

class ChecklistDeferredReminderManagerImpl(
    private val kegelAlamManager: InternalAlamManager,
    private val intentFactory: IntentFactory
) : ChecklistDeferredReminderManager {
    override fun setReminder(type: ReminderNotificationType) {
        // Each time is handled on its own, so one call can set up to three alarms, one per
        // NotificationAlarmTime.
        NotificationAlarmTime.entries.forEach { alamType ->
            val time = getTime(alamType.hour, alamType.minutes)
            // A time that is not strictly later than now is skipped rather than scheduled.
            if (time > Instant.now().toEpochMilli()) {
                val extras = createExtras(alamType, type)
                kegelAlamManager.setAlarm(
                    time,
                    intentFactory.getBroadcastIntent(
                        extras = extras,
                        requestCode = alamType.id,
                        ChecklistAlarmReceiver::class.java
                    )
                )
            }
        }
    }

    override fun cancelAllReminders() {
        // Both types are cancelled because the caller does not say which type was set; an intent
        // is rebuilt for each.
        cancelRemindersByType(ReminderNotificationType.ON_BOARDING)
        cancelRemindersByType(ReminderNotificationType.CHECKLIST)
    }

    private fun cancelRemindersByType(type: ReminderNotificationType) {
        NotificationAlarmTime.entries.forEach { alamTime ->
            val extras = createExtras(alamTime, type)
            // Built with the same request code and receiver class that setReminder used, so the
            // alarm manager can match it and drop the pending alarm.
            val pendingIntent: PendingIntent = intentFactory.getBroadcastIntent(
                extras = extras,
                requestCode = alamTime.id,
                ChecklistAlarmReceiver::class.java
            )
            kegelAlamManager.cancel(pendingIntent)
            // The PendingIntent itself is also cancelled once it has been removed from the alarm
            // manager.
            pendingIntent.cancel()
        }
    }

    // Next day at the given hour and minute
    private fun getTime(hours: Int, minutes: Int): Long {
        // Example: for NINE, after switchToMidnight one day is added and the hour and minute are
        // set to 9 and 55, giving 09:55 on the day after the calendar's date; seconds and
        // milliseconds keep whatever switchToMidnight left.
        val c = getCalendarInstanceByLocale().switchToMidnight()
        c.add(Calendar.DAY_OF_YEAR, 1)
        c.set(Calendar.HOUR_OF_DAY, hours)
        c.set(Calendar.MINUTE, minutes)
        return c.timeInMillis
    }

    /**
     * Both enums are put into the Bundle as Serializable values; the receiver reads them back by
     * the companion keys.
     */
    private fun createExtras(
        alarmType: NotificationAlarmTime,
        notificationType: ReminderNotificationType
    ): Bundle = bundleOf(
        CHECKLIST_REMINDER_ALARM_TYPE to alarmType,
        CHECKLIST_REMINDER_NOTIFICATION_TYPE to notificationType
    )

    /**
     * Keys the receiving side uses to find the alarm time and the reminder type in the broadcast
     * extras.
     */
    companion object {
        const val CHECKLIST_REMINDER_ALARM_TYPE = "CHECKLIST_REMINDER_ALARM_TYPE"
        const val CHECKLIST_REMINDER_NOTIFICATION_TYPE = "CHECKLIST_REMINDER_NOTIFICATION_TYPE"
    }
}
