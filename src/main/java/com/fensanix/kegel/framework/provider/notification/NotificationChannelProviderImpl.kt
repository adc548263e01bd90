/*
 * Creates an Android notification channel from NotificationChannelInitParams by building the
 * channel first, then registering it with the system NotificationManager.
 */
package com.fensanix.kegel.framework.provider.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat

class NotificationChannelProviderImpl(
    private val context: Context
) : NotificationChannelProvider {

    override fun createChannel(initParams: NotificationChannelInitParams) {
        val channel = NotificationChannel(
            initParams.channelId,
            initParams.channelName,
            initParams.importance
        ).apply {
            description = initParams.channelDescription
        }

        val notificationManager = ContextCompat.getSystemService(
            context,
            NotificationManager::class.java
        )

        // When the service lookup returns null, nothing is registered and no error is raised.
        notificationManager?.createNotificationChannel(channel)
    }
}
