/*
 * Schedules and cancels one broadcast alarm for each NotificationAlarmTime entry. Each alarm goes
 * to ChecklistAlarmReceiver, with the time slot and the reminder type in its extras. setReminder
 * computes each slot's trigger time and registers the alarm through InternalAlamManager.
 * cancelReminder walks the same entries and rebuilds the broadcast intents from the same extras,
 * request code and receiver class, then cancels them. Because both paths build intents in the same
 * way, a cancel reaches what a set registered.
 */
package com.fensanix.kegel.framework.managers.notify

import android.os.Bundle

import androidx.core.os.bundleOf

import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import com.fensanix.kegel.extensions.switchToMidnight
import com.fensanix.kegel.framework.alarm.intent.IntentFactory
import com.fensanix.kegel.framework.alarm.manager.InternalAlamManager
import com.fensanix.kegel.framework.broadcasts.ChecklistAlarmReceiver

import java.time.Instant
import java.util.Calendar

class ChecklistReminderManagerImpl(
    private val kegelAlamManager: InternalAlamManager,
    private val intentFactory: IntentFactory
) : ChecklistReminderManager {

    /**
     * Packs the slot and the reminder type under the two companion keys; NotificationAlarmTime is
     * an enum, so bundleOf stores it as a Serializable.
     */
    private fun createExtras(
        alarmType: NotificationAlarmTime,
        notificationType: ReminderNotificationType,
    ): Bundle =
        bundleOf(
            CHECKLIST_REMINDER_ALARM_TYPE to alarmType,
            CHECKLIST_REMINDER_NOTIFICATION_TYPE to notificationType
        )

    /**
     * Takes the calendar that switchToMidnight returns, moves it forward one day, then overwrites
     * only the hour and minute; seconds and milliseconds stay as switchToMidnight left them. For
     * example, hours = 9 and minutes = 30 give 09:30 on the day after that calendar's date.
     */
    private fun getTime(hours: Int, minutes: Int): Long = getCalendarInstanceByLocale()
        .switchToMidnight()
        .apply {
            // The day is added before the hour and minute are set, so the result always falls on
            // the next calendar date, not on the same day.
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, hours)
            set(Calendar.MINUTE, minutes)
        }
        .timeInMillis

    /**
     * Cancels every slot, including slots that setReminder skipped because their time had already
     * passed.
     */
    override fun cancelReminder(type: ReminderNotificationType) {
        for (item in NotificationAlarmTime.entries) {
            val extras = createExtras(item, type)
            // The slot id is the request code, which keeps the pending intents of different slots
            // apart.
            val intent = intentFactory.getBroadcastIntent(
                extras,
                item.id,
                ChecklistAlarmReceiver::class.java
            )
            // The alarm registration is removed first, then PendingIntent.cancel invalidates the
            // intent itself.
            kegelAlamManager.cancel(intent)
            intent.cancel()
        }
    }

    override fun setReminder(
        type: ReminderNotificationType,
    ) {
        for (item in NotificationAlarmTime.entries) {
            val time = getTime(item.hour, item.minutes)
            // A slot is scheduled only if its computed time is strictly after now; a slot at or
            // before the current instant gets no alarm.
            if (time > Instant.now().toEpochMilli()) {
                val extras = createExtras(item, type)
                kegelAlamManager.setAlarm(
                    time,
                    intentFactory.getBroadcastIntent(
                        extras,
                        item.id,
                        ChecklistAlarmReceiver::class.java
                    )
                )
            }
        }
    }

    companion object {
        const val CHECKLIST_REMINDER_ALARM_TYPE = "CHECKLIST_REMINDER_ALARM_TYPE"
        const val CHECKLIST_REMINDER_NOTIFICATION_TYPE = "CHECKLIST_REMINDER_NOTIFICATION_TYPE"
    }
}
