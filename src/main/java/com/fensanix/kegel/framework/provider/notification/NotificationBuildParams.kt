/*
 * Describes one notification by resource ids and flags; isOrigin is applied as the notification's
 * ongoing flag.
 */
package com.fensanix.kegel.framework.provider.notification

import com.fensanix.kegel.R

data class NotificationBuildParams(
    val content: Int,
    val title: Int = R.string.kegel,
    val smallIconRes: Int = R.drawable.ic_notification,
    val isOrigin: Boolean = true,
    val channelId: String = "kegel_notify"
)
