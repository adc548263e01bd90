/*
 * Declares the contract for showing onboarding and checklist notifications, scheduling their
 * deferred follow-ups and cancelling those schedules.
 */
package com.fensanix.kegel.framework.managers.notify

interface OnboardChecklistNotificationManager {
    fun showChecklistNotification(requestCode: Int)
    fun showOnboardingNotification(requestCode: Int)
    fun startOnboardingDeferredNotifications()
    fun startChecklistDeferredNotifications()
    fun cancelAllNotifications()
}
