package com.fensanix.kegel.framework.managers.locale.provider

import android.app.Notification

interface LocaleChangedNotificationProvider {
    /**
     * The shown implementation recreates the channel and the notification on every read.
     */
    val notification: Notification
}
