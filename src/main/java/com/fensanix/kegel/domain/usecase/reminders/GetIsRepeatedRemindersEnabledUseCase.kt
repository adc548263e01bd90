/*
 * Reads whether repeated reminders are enabled, asking the reminders repository synchronously on
 * every call.
 */
package com.fensanix.kegel.domain.usecase.reminders

import com.fensanix.kegel.screens.reminders.common.domain.repository.RemindersRepository

class GetIsRepeatedRemindersEnabledUseCase(
    private val repository: RemindersRepository
) {
    operator fun invoke(): Boolean = repository.isRepeatedRemindersEnabled()
}
