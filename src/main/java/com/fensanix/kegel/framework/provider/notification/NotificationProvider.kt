/*
 * Declares building a Notification from NotificationBuildParams without posting it.
 */
package com.fensanix.kegel.framework.provider.notification

import android.app.Notification

interface NotificationProvider {
    fun buildNotification(buildParams: NotificationBuildParams): Notification
}
