/*
 * Exposes one flag telling whether notifications are enabled.
 */
package com.fensanix.kegel.common.sdk

interface NotificationsPermissionChecker {
    val areNotificationsEnabled: Boolean
}
