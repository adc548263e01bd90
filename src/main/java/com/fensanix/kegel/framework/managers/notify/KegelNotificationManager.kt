/*
 * Contract for building, posting and clearing the app's notifications. Methods named get return a
 * Notification without posting it. Methods named show build it and post it, and methods named
 * clear remove a group. The push-type enums of the implementation pick the title, subtitle and
 * body resources. The companion keys are the extra strings attached to the tap intents.
 */
package com.fensanix.kegel.framework.managers.notify

import android.app.Notification
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat

interface KegelNotificationManager {
    fun getStepNotification(context: Context, extraString: String): Notification
    fun getLessonAudioPlayNotification(context: Context, token: MediaSessionCompat.Token): Notification
    fun getReminderNotificationOneHour(context: Context, extraString: String): Notification

    fun clearDefaultNotifications()
    fun showRequestNotification(context: Context)
    fun showTrialReminderNotification(context: Context)
    fun clearRemindersNotifications(context: Context)
    /**
     * The type picks the three string resources; the extraString is carried on the tap intent.
     */
    fun getOnBoardNotification(
        context: Context,
        extraString: String,
        type: KegelNotificationManagerImpl.OnBoardingPushType
    ): Notification

    fun getChecklistNotification(
        context: Context,
        extraString: String,
        type: KegelNotificationManagerImpl.ChecklistPushType
    ): Notification

    fun showOnBoardingFreeAccessNotification(
        context: Context,
        type: KegelNotificationManagerImpl.OnBoardingPushType,
        notificationId: Int
    )

    fun showChecklistReminderNotification(
        context: Context,
        type: KegelNotificationManagerImpl.ChecklistPushType,
        notificationId: Int
    )

    fun getFreeAccessNotificationNow(context: Context, extraString: String): Notification

    /**
     * Defaults to the first stage, so callers that pass no type post the PushNow texts.
     */
    fun showFreeAccessNotification(
        context: Context,
        extraString: String,
        type: KegelNotificationManagerImpl.PushType = KegelNotificationManagerImpl.PushType.PushNow
    )

    fun getGiftNotificationNow(context: Context, extraString: String): Notification
    fun showGiftNotificationNow(context: Context, extraString: String)
    fun showGiftNotificationTenSeconds(context: Context, extraString: String)
    fun showGiftNotificationOneHour(context: Context, extraString: String)

    /**
     * Returns the platform notification service that every show and clear call posts through.
     */
    fun getNM(context: Context): android.app.NotificationManager
    fun clearOnboardingChecklistNotifications()

    /**
     * Extra strings put on tap intents so the opened activity can tell which flow produced the
     * notification.
     */
    companion object {
        const val THIRTY_SIX_QUESTIONS_STEP_PRACTICE = "THIRTY_SIX_QUESTIONS_STEP_PRACTICE"
        const val REMINDERS_START_WORKOUT = "REMINDERS_START_WORKOUT"
        const val ON_BOARDING_KEY = "ON_BOARDING_KEY"
        const val CHECKLIST_KEY = "CHECKLIST_KEY"
    }
}
