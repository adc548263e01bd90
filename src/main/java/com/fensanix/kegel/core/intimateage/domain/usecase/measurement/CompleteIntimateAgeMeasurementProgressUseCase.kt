/*
 * Sends the current user's intimate-age measurement result through the progress repository and
 * reports whether a result is still held there. Each call asks GetUserIdUseCase for the id afresh,
 * and every method only delegates to the repository.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase.measurement

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.repository.measurement.IntimateAgeMeasurementProgressRepository
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.github.michaelbull.result.Result

class CompleteIntimateAgeMeasurementProgressUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val intimateAgeMeasurementProgressRepository: IntimateAgeMeasurementProgressRepository,
) {

    suspend fun completeProgressTrackerMeasurementIfPossible(): Result<Unit, Failure> {
        // A null user id becomes an empty string, so the send still goes ahead without a separate
        // null check.
        val userId = getUserIdUseCase().orEmpty()
        return intimateAgeMeasurementProgressRepository.sendMeasureResult(userId)
    }

    suspend fun hasPendingMeasurement(): Boolean {
        return intimateAgeMeasurementProgressRepository.getMeasurementResult() != null
    }
}
