/*
 * Onboarding version of the timed notification service: each hook posts a free-access notification
 * with a different OnBoardingPushType, and the foreground notification uses the ON_BOARDING_KEY
 * extra and type PUSH_NOW.
 */
package com.fensanix.kegel.services

import android.app.Notification
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManagerImpl
import com.fensanix.kegel.framework.managers.notify.ReminderNotificationType

class OnBoardingService: ChecklistBaseNotificationService(ReminderNotificationType.ON_BOARDING) {

    override fun doOnStart() {
        // Uses ID 2327, the same value as the base class's foreground NOTIFICATION_ID.
        notificationManager.showOnBoardingFreeAccessNotification(
            context = this,
            type = KegelNotificationManagerImpl.OnBoardingPushType.PUSH_NOW,
            notificationId = 2327
        )
    }

    override fun getForegroundNotification(): Notification = notificationManager.getOnBoardNotification(
        context = this,
        extraString = "ON_BOARDING_KEY",
        type = KegelNotificationManagerImpl.OnBoardingPushType.PUSH_NOW
    )

    override fun doOnFifteenMinutesPassed() {
        // Runs when the 15-minute timer finishes and uses ID 2328.
        notificationManager.showOnBoardingFreeAccessNotification(
            context = this,
            type = KegelNotificationManagerImpl.OnBoardingPushType.PUSH_FIFTEEN_SECONDS,
            notificationId = 2328
        )
    }

    override fun doOnOneHourPassed() {
        // Runs 60 minutes after the previous hook with ID 2329, so the three notifications carry
        // three different IDs.
        notificationManager.showOnBoardingFreeAccessNotification(
            context = this,
            type = KegelNotificationManagerImpl.OnBoardingPushType.PUSH_ONE_HOUR,
            notificationId = 2329
        )
    }

}
