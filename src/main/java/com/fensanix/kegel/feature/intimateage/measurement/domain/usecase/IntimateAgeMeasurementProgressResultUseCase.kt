/*
 * Passes measurement results between callers and the progress repository, packing a raw score and
 * its time into the domain result model on save, while get and clear forward unchanged.
 */
package com.fensanix.kegel.feature.intimateage.measurement.domain.usecase

import com.fensanix.kegel.core.intimateage.domain.model.measurement.IntimateAgeMeasurementProgressResult
import com.fensanix.kegel.core.intimateage.domain.repository.measurement.IntimateAgeMeasurementProgressRepository
import java.time.OffsetDateTime

class IntimateAgeMeasurementProgressResultUseCase(
    private val intimateAgeMeasurementProgressRepository: IntimateAgeMeasurementProgressRepository,
) {

    /**
     * No range check is made on measurementResult, so whatever integer and timestamp arrive are
     * stored as given.
     */
    suspend fun saveMeasurementResult(measurementResult: Int, date: OffsetDateTime) {
        intimateAgeMeasurementProgressRepository.saveMeasurementResult(
            IntimateAgeMeasurementProgressResult(
                measurementResult = measurementResult,
                measurementTime = date
            )
        )
    }

    suspend fun getMeasurementResult() = intimateAgeMeasurementProgressRepository.getMeasurementResult()

    suspend fun clearMeasurementResult() = intimateAgeMeasurementProgressRepository.clearMeasurementResult()
}
