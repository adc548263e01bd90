/*
 * Wrapper around building and posting notifications. Builders return a Notification, and show and
 * clear methods act on the platform NotificationManager passed in, so the caller owns the system
 * service. Ids and channels are left to the implementation of this wrapper.
 */
package com.fensanix.kegel.framework.managers.notify

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import androidx.appcompat.app.AppCompatActivity

interface NotificationManager {
    /**
     * The type bound limits targets to AppCompatActivity subclasses; extraString rides on the
     * intent.
     */
    fun <T : AppCompatActivity> getClearPending(
        context: Context,
        clazz: Class<T>,
        extraString: String
    ): PendingIntent

    /**
     * The pending intent may be null; the request and trial notifications pass null.
     */
    fun createNotification(
        context: Context,
        iconId: Int,
        title: String,
        text: String,
        pendingIntent: PendingIntent?
    ): Notification

    fun createMusicNotification(
        context: Context,
        iconId: Int,
        title: String,
        text: String,
        pendingIntent: PendingIntent?,
        token: MediaSessionCompat.Token
    ): Notification

    /**
     * Posting methods receive the system service as an argument rather than looking it up
     * themselves.
     */
    fun showNotification(nm: android.app.NotificationManager, notification: Notification)
    fun clearDefaultNotifications(nm: android.app.NotificationManager)
    fun showRequestNotification(nm: android.app.NotificationManager, notification: Notification)
    fun showTrialReminderNotification(
        nm: android.app.NotificationManager,
        notification: Notification
    )

    fun clearRemindersNotification(nm: android.app.NotificationManager)
    fun showRemindersNotification(nm: android.app.NotificationManager, notification: Notification)
    /**
     * The caller-supplied notificationId lets onboarding and checklist notifications be posted
     * under separate ids.
     */
    fun showOnBoardChecklistNotification(nm: android.app.NotificationManager, notification: Notification, notificationId: Int)
    fun clearOnboardingChecklistNotifications(nm: android.app.NotificationManager)
}
