/*
 * Reads progress records for a date range and records a new duration stamped with TimeProvider's
 * current time. Both operations delegate to ProgressTrackerRepository.
 */
package com.fensanix.kegel.feature.progresstracker.common.domain.usecase

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.feature.progresstracker.common.domain.model.SqueezeMuscleProgress
import com.fensanix.kegel.feature.progresstracker.common.domain.repository.ProgressTrackerRepository
import java.time.LocalDate

class SqueezeMuscleProgressUseCase(
    private val repository: ProgressTrackerRepository,
    private val timeProvider: TimeProvider
) {

    suspend fun getProgressForPeriod(startDate: LocalDate, endDate: LocalDate) =
        repository.getProgressForPeriod(startDate = startDate, endDate = endDate)

    suspend fun saveProgress(durationSec: Int) {
        // One clock reading feeds both date and createdAt, so the two cannot land on different
        // days around midnight.
        val now = timeProvider.nowWithOffset
        val progress = SqueezeMuscleProgress(
            date = now.toLocalDate(),
            durationSeconds = durationSec,
            createdAt = now
        )
        repository.saveProgress(progress)
    }
}
