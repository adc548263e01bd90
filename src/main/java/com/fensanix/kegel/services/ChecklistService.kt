/*
 * Checklist version of the timed notification service: each hook posts a checklist reminder with a
 * different ChecklistPushType, and the foreground notification uses the CHECKLIST_KEY extra and
 * type PUSH_NOW.
 */
package com.fensanix.kegel.services

import android.app.Notification
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManagerImpl
import com.fensanix.kegel.framework.managers.notify.ReminderNotificationType

class ChecklistService: ChecklistBaseNotificationService(ReminderNotificationType.CHECKLIST) {

    override fun doOnStart() {
        // Uses ID 2327, the same value as the base class's foreground NOTIFICATION_ID.
        notificationManager.showChecklistReminderNotification(
            context = this,
            type = KegelNotificationManagerImpl.ChecklistPushType.PUSH_NOW,
            notificationId = 2327
        )
    }

    override fun getForegroundNotification(): Notification = notificationManager.getChecklistNotification(
        context = this,
        extraString = "CHECKLIST_KEY",
        type = KegelNotificationManagerImpl.ChecklistPushType.PUSH_NOW
    )

    override fun doOnFifteenMinutesPassed() {
        // Runs when the 15-minute timer finishes and uses ID 2328.
        notificationManager.showChecklistReminderNotification(
            context = this,
            type = KegelNotificationManagerImpl.ChecklistPushType.PUSH_FIFTEEN_SECONDS,
            notificationId = 2328
        )
    }

    override fun doOnOneHourPassed() {
        // Runs 60 minutes after the previous hook with ID 2329, so the three reminders carry three
        // different IDs.
        notificationManager.showChecklistReminderNotification(
            context = this,
            type = KegelNotificationManagerImpl.ChecklistPushType.PUSH_ONE_HOUR,
            notificationId = 2329
        )
    }

}
