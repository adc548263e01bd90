/*
 * Turns a period into a future timestamp in milliseconds and stores it, so later reads get a fixed
 * moment rather than the period.
 */
package com.fensanix.kegel.domain.usecase.trial

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.screens.trainingchecklist.repository.TrialReminderRepository

class SaveTrialReminderNotificationUseCase(
    private val repository: TrialReminderRepository,
    private val timeProvider: TimeProvider,
) {

    suspend operator fun invoke(invokeNotificationPeriod: Int) {
        // The period goes to the time provider unchanged, so its unit is whatever
        // calculateFutureTimeInMillis expects.
        val trialReminderTimeMillis = timeProvider.calculateFutureTimeInMillis(invokeNotificationPeriod)
        repository.saveTrialReminderTime(trialReminderTimeMillis)
    }
}
