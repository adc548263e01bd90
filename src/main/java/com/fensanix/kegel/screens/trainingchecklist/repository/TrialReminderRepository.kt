package com.fensanix.kegel.screens.trainingchecklist.repository

/**
 * Repository interface for trial reminder notifications.
 * Saves and retrieves the trial reminder notification time.
 */
interface TrialReminderRepository {

    /**
     * Saves the time at which the trial reminder notification should be triggered
     * @param futureTimeInMillis Time in future when notification should be triggered
     */
    suspend fun saveTrialReminderTime(futureTimeInMillis: Long)

    /**
     * Retrieves the saved time of the trial reminder notification
     * @return Saved timestamp in milliseconds
     */
    suspend fun getTrialReminderTime(): Long?
}
