/*
 * Starts the reminders update, then records the current time as the last-opened timestamp that
 * WereRemindersExpiredUseCase later measures elapsed time from.
 */
package com.fensanix.kegel.screens.reminders.common.domain.usecase

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.screens.reminders.common.domain.repository.RemindersRepository
import com.fensanix.kegel.screens.reminders.manager.UpdateRemindersManager

class UpdateRemindersUseCase(
    private val updateRemindersManager: UpdateRemindersManager,
    private val repository: RemindersRepository,
    private val timeProvider: TimeProvider
) {
    suspend operator fun invoke() {
        updateRemindersManager.start()
        // The timestamp is saved only after start() returns, so if start throws, the previous
        // timestamp is kept.
        repository.saveLastTimeOpened(timeProvider.currentTimeMillis)
    }
}
