/*
 * Reports reminders as expired only when at least seven days have passed since the saved
 * last-opened time and at least one reminder still exists.
 */
package com.fensanix.kegel.screens.reminders.common.domain.usecase

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.screens.reminders.common.domain.repository.RemindersRepository
import com.fensanix.kegel.screens.reminders.manager.RemindersManager
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private const val EXPIRATION_THRESHOLD_DAYS = 7

class WereRemindersExpiredUseCase(
    private val repository: RemindersRepository,
    private val remindersManager: RemindersManager,
    private val timeProvider: TimeProvider
) {
    suspend operator fun invoke(): Boolean {
        // Seven days is 604,800,000 ms.
        val timeLimit = EXPIRATION_THRESHOLD_DAYS.toDuration(DurationUnit.DAYS).inWholeMilliseconds
        val elapsedTime = timeProvider.currentTimeMillis - repository.getLastTimeOpened()

        // For example, a last open 8 days ago with one reminder gives true, while null or empty
        // reminders, or only 6 days elapsed, give false; a saved time in the future makes
        // elapsedTime negative, so the result is false.
        return if (elapsedTime >= timeLimit && !remindersManager.reminders.isNullOrEmpty()) {
            true
        } else {
            false
        }
    }
}
