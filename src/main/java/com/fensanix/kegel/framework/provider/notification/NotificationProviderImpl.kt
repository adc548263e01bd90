/*
 * Builds, but does not post, a notification from NotificationBuildParams using NotificationCompat.
 */
package com.fensanix.kegel.framework.provider.notification

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

class NotificationProviderImpl(
    private val context: Context
) : NotificationProvider {
    override fun buildNotification(buildParams: NotificationBuildParams): Notification {
        // Title and content are resolved as string resources here, so both must be valid ids; with
        // the default isOrigin the result is ongoing.
        return NotificationCompat.Builder(context, buildParams.channelId)
            .setContentTitle(context.getString(buildParams.title))
            .setContentText(context.getString(buildParams.content))
            .setSmallIcon(buildParams.smallIconRes)
            .setOngoing(buildParams.isOrigin)
            .build()
    }
}
