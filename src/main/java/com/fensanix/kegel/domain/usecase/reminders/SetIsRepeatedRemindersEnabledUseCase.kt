/*
 * Stores the repeated-reminders switch through the reminders repository; the call suspends until
 * the repository's setter returns.
 */
package com.fensanix.kegel.domain.usecase.reminders

import com.fensanix.kegel.screens.reminders.common.domain.repository.RemindersRepository

class SetIsRepeatedRemindersEnabledUseCase(
    private val repository: RemindersRepository
) {
    suspend operator fun invoke(value: Boolean) {
        repository.setIsRepeatedRemindersEnabled(value)
    }
}
