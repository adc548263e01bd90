/*
 * Keeps the onboarding-notification flag and the trial reminder time in the key-value store, under
 * two fixed keys. Each getter passes its own default to the store. The setters write straight
 * through, so a value read after a set returns the stored value instead of the default.
 */
package com.fensanix.kegel.framework.storage.notifications

import com.fensanix.kegel.common.store.KeyValueStoreApi

class NotificationsStorageImpl(
    private val storeApi: KeyValueStoreApi
) : NotificationsStorage {

    /**
     * Returns false until setShouldShowOnBoardingNotifications has stored a value.
     */
    override suspend fun getShouldShowOnBoardingNotifications(): Boolean =
        storeApi.getBoolean(KEY_SHOULD_SHOW_ONBOARDING_NOTIFICATIONS, DEFAULT_SHOULD_SHOW_ONBOARDING_NOTIFICATIONS)


    override suspend fun setShouldShowOnBoardingNotifications(value: Boolean) =
        storeApi.putBoolean(KEY_SHOULD_SHOW_ONBOARDING_NOTIFICATIONS, value)

    override suspend fun saveTrialReminderNotificationTime(milliseconds: Long) {
        storeApi.putLong(KEY_TRIAL_REMINDER_TIME_NOTIFICATIONS, milliseconds)
    }

    /**
     * Returns 0L when no time has been saved, so callers can treat 0 as "no reminder scheduled".
     */
    override suspend fun getTrialReminderNotificationTime(): Long =
        storeApi.getLong(KEY_TRIAL_REMINDER_TIME_NOTIFICATIONS, DEFAULT_TRIAL_REMINDER_TIME_NOTIFICATIONS)

}

private const val KEY_SHOULD_SHOW_ONBOARDING_NOTIFICATIONS = "KEY_SHOULD_SHOW_ONBOARDING_NOTIFICATIONS"
private const val KEY_TRIAL_REMINDER_TIME_NOTIFICATIONS = "KEY_TRIAL_REMINDER_TIME_NOTIFICATIONS"
private const val DEFAULT_SHOULD_SHOW_ONBOARDING_NOTIFICATIONS = false
private const val DEFAULT_TRIAL_REMINDER_TIME_NOTIFICATIONS = 0L
