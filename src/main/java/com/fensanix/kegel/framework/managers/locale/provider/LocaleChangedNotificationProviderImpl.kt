/*
 * Builds the notification used by the locale-change workers. It first ensures the notification
 * channel exists, then builds a notification on that channel whose content is a fixed string
 * resource. The channel id in the build params and the channel params must match, so that the
 * notification targets the channel created just before it.
 */
package com.fensanix.kegel.framework.managers.locale.provider

import android.app.Notification
import android.app.NotificationManager
import com.fensanix.kegel.R
import com.fensanix.kegel.framework.provider.notification.NotificationBuildParams
import com.fensanix.kegel.framework.provider.notification.NotificationChannelInitParams
import com.fensanix.kegel.framework.provider.notification.NotificationChannelProvider
import com.fensanix.kegel.framework.provider.notification.NotificationProvider

class LocaleChangedNotificationProviderImpl(
    private val notificationProvider: NotificationProvider,
    private val notificationChannelProvider: NotificationChannelProvider
) : LocaleChangedNotificationProvider {
    /**
     * Recomputed on every read: each access calls createChannel again and builds a new
     * Notification object.
     */
    override val notification: Notification
        get() {
            val buildParams = NotificationBuildParams(
                content = R.string.notification_configuration_changed,
                channelId = "kegel_configuration_changed"
            )

            val channelInitParams = NotificationChannelInitParams(
                channelId = "kegel_configuration_changed",
                channelName = "kegel_configuration_changed_channel",
                channelDescription = "kegel_configuration_changed_channel",
                importance = NotificationManager.IMPORTANCE_DEFAULT,
            )

            // The channel is created before the notification is built, so the channel exists by
            // the time the notification is shown.
            notificationChannelProvider.createChannel(channelInitParams)
            return notificationProvider.buildNotification(buildParams)
        }
}
