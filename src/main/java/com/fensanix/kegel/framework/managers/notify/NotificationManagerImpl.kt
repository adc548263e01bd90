/*
 * Builds notifications on the "kegel_notify" channel and posts or cancels them under fixed ids
 * through the platform manager passed into each call. Every show method goes through
 * createAndShowNotification, which registers the channel before posting, so the channel exists
 * before the first notification. Ids decide replacement: 2325 is shared by the default and request
 * notifications, 2326 is the trial reminder, 2399 is the reminders notification, and 2327 to 2332
 * are cleared together as the onboarding and checklist block. getClearPending builds the tap
 * intent that reopens an activity with a route extra.
 */
package com.fensanix.kegel.framework.managers.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.support.v4.media.session.MediaSessionCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.fensanix.kegel.R

class NotificationManagerImpl : NotificationManager {

    override fun showNotification(nm: android.app.NotificationManager, notification: Notification) {
        // Id 2325 is shared with showRequestNotification and cancelled by
        // clearDefaultNotifications, so posting either one replaces whichever of the two is
        // showing.
        createAndShowNotification(nm, notification, 2325)
    }

    override fun showTrialReminderNotification(
        nm: android.app.NotificationManager,
        notification: Notification,
    ) {
        createAndShowNotification(nm, notification, TRIAL_REMINDER_NOTIFICATION_ID)
    }

    override fun showOnBoardChecklistNotification(
        nm: android.app.NotificationManager,
        notification: Notification,
        notificationId: Int
    ) {
        // The caller picks the id, and clearOnboardingChecklistNotifications cancels only 2327 to
        // 2332, so an id outside that range survives it.
        createAndShowNotification(nm, notification, notificationId)
    }

    override fun createNotification(
        context: Context,
        iconId: Int,
        title: String,
        text: String,
        pendingIntent: PendingIntent?
    ): Notification {
        // The channel id must match the one registered in createAndShowNotification, because on
        // Android 8 and later a notification on an unregistered channel is not shown.
        return NotificationCompat.Builder(context, "kegel_notify")
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()
    }

    /**
     * The large icon is decoded from a fixed drawable on every call, and the media style ties the
     * notification to the session token so system media controls follow that session.
     */
    override fun createMusicNotification(
        context: Context,
        iconId: Int,
        title: String,
        text: String,
        pendingIntent: PendingIntent?,
        token: MediaSessionCompat.Token
    ): Notification {
        // Auto-cancel is off, so tapping does not dismiss the notification. No actions are added,
        // so the compact view lists none.
        return NotificationCompat.Builder(context, "kegel_notify")
            .setSmallIcon(iconId)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.img_billing_2))
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(false)
            .setStyle(
                MediaStyle()
                    .setMediaSession(token)
                    .setShowCancelButton(false)
                    .setShowActionsInCompactView()
            )
            .build()
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running instance of the activity and drops those above
     * it, instead of stacking a new copy. The request code is always 0 and PendingIntent matching
     * ignores extras, so with FLAG_UPDATE_CURRENT a later call for the same class overwrites the
     * route extra in any pending intent already handed out. FLAG_IMMUTABLE stops the receiver from
     * filling in the intent.
     */
    override fun <T : AppCompatActivity> getClearPending(
        context: Context,
        clazz: Class<T>,
        extraString: String
    ): PendingIntent {
        val intent = Intent(context, clazz)
        intent.apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            addCategory(Intent.CATEGORY_LAUNCHER)
            action = Intent.ACTION_MAIN
            putExtra(NOTIFICATION_ROUTE_KEY, extraString)
        }
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun clearDefaultNotifications(nm: android.app.NotificationManager) {
        // Removes whichever notification currently holds id 2325, from either showNotification or
        // showRequestNotification.
        nm.cancel(2325)
    }

    override fun showRequestNotification(nm: android.app.NotificationManager, notification: Notification) {
        createAndShowNotification(nm, notification, 2325)
    }

    override fun showRemindersNotification(nm: android.app.NotificationManager, notification: Notification) {
        createAndShowNotification(nm, notification, REMINDERS_NOTIFICATION_ID)
    }

    override fun clearRemindersNotification(nm: android.app.NotificationManager) {
        nm.cancel(REMINDERS_NOTIFICATION_ID)
    }

    override fun clearOnboardingChecklistNotifications(nm: android.app.NotificationManager) {
        // Ids used by the onboarding and checklist notifications
        (2327 until 2333).forEach { notificationId ->
            nm.cancel(notificationId)
        }
    }

    /**
     * Registering a channel whose id already exists does not reset settings the user changed, so
     * repeating it before every post keeps the channel present without overriding them.
     */
    private fun createAndShowNotification(
        nm: android.app.NotificationManager,
        notification: Notification,
        notificationId: Int
    ) {
        val channel = NotificationChannel(
            "kegel_notify", "KEGEL_CHANNEL_NAME", android.app.NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "KEGEL_CHANNEL_DESCRIPTION"
        }
        nm.createNotificationChannel(channel)
        nm.notify(notificationId, notification)
    }

    companion object {
        private const val TRIAL_REMINDER_NOTIFICATION_ID = 2326
        private const val REMINDERS_NOTIFICATION_ID = 2399
    }
}
