/*
 * Settings for creating a notification channel; the default channelId equals the
 * NotificationBuildParams default.
 */
package com.fensanix.kegel.framework.provider.notification

import android.app.NotificationManager

data class NotificationChannelInitParams(
    val channelId: String = "kegel_notify",
    val channelName: String = "KEGEL_CHANNEL_NAME",
    val channelDescription: String = "KEGEL_CHANNEL_DESCRIPTION",
    val importance: Int = NotificationManager.IMPORTANCE_HIGH
) {
    companion object {
        /**
         * One shared instance holding every default value.
         */
        val initial: NotificationChannelInitParams = NotificationChannelInitParams()
    }
}
