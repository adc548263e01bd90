/*
 * Exposes the repeated-reminders switch as a Flow taken directly from the repository, so callers
 * collect values over time rather than reading once.
 */
package com.fensanix.kegel.domain.usecase.reminders

import com.fensanix.kegel.screens.reminders.common.domain.repository.RemindersRepository
import kotlinx.coroutines.flow.Flow

class SubscribeIsRepeatedRemindersEnabledUseCase(
    private val repository: RemindersRepository
) {
    operator fun invoke(): Flow<Boolean> = repository.isRepeatedRemindersEnabledFlow()
}
