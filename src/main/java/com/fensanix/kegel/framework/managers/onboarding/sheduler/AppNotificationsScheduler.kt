/*
 * Declares one operation that queues the startup notification work with two flags.
 */
package com.fensanix.kegel.framework.managers.onboarding.sheduler

interface AppNotificationsScheduler {
    fun scheduleStartNotificationWorker(shouldShowNotifications: Boolean, shouldShowChecklistNotifications: Boolean)
}
