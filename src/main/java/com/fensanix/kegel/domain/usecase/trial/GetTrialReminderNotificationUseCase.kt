/*
 * Returns the trial reminder time stored in the repository, unchanged, each time it is invoked.
 */
package com.fensanix.kegel.domain.usecase.trial

import com.fensanix.kegel.screens.trainingchecklist.repository.TrialReminderRepository

class GetTrialReminderNotificationUseCase(
    private val repository: TrialReminderRepository,
) {
    suspend operator fun invoke() = repository.getTrialReminderTime()
}
