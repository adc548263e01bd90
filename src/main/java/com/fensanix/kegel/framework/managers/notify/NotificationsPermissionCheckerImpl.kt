/*
 * Reports whether the user allows the app's notifications by asking NotificationManagerCompat on
 * each read, so the value is never cached.
 */
package com.fensanix.kegel.framework.managers.notify

import androidx.core.app.NotificationManagerCompat
import com.fensanix.kegel.common.sdk.NotificationsPermissionChecker

class NotificationsPermissionCheckerImpl(
    private val notificationManagerCompat: NotificationManagerCompat
): NotificationsPermissionChecker {
    override val areNotificationsEnabled: Boolean
        get() = notificationManagerCompat.areNotificationsEnabled()
}
