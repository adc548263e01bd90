/*
 * Holds two notification settings: a flag for onboarding notifications and a trial reminder time
 * in milliseconds.
 */
package com.fensanix.kegel.framework.storage.notifications

interface NotificationsStorage {

    suspend fun getShouldShowOnBoardingNotifications(): Boolean

    suspend fun setShouldShowOnBoardingNotifications(value: Boolean)

    suspend fun saveTrialReminderNotificationTime(milliseconds: Long)

    suspend fun getTrialReminderNotificationTime(): Long
}
