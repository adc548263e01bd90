package com.fensanix.kegel.screens.trainingchecklist.repository

import com.fensanix.kegel.framework.storage.notifications.NotificationsStorage

/**
 * Implementation of [TrialReminderRepository] that stores the trial reminder time
 * using the [NotificationsStorage].
 */
class TrialReminderRepositoryImpl(private val storage: NotificationsStorage) :
    TrialReminderRepository {

    /**
     * Stores the value as given; the caller is responsible for computing the future timestamp.
     */
    override suspend fun saveTrialReminderTime(futureTimeInMillis: Long) {
        storage.saveTrialReminderNotificationTime(futureTimeInMillis)
    }

    /**
     * Returns storage's nullable result unchanged, so callers must handle null.
     */
    override suspend fun getTrialReminderTime(): Long? {
        return storage.getTrialReminderNotificationTime()
    }

}
