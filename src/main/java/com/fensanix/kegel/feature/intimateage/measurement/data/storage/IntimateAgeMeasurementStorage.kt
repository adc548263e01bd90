/*
 * Declares suspending get, set and clear operations for a single stored measurement progress
 * result, whose getter may return null.
 */
package com.fensanix.kegel.feature.intimateage.measurement.data.storage

import com.fensanix.kegel.feature.intimateage.measurement.data.model.IntimateAgeMeasurementProgressResultDto

interface IntimateAgeMeasurementStorage {

    suspend fun getMeasurementResult(): IntimateAgeMeasurementProgressResultDto?
    suspend fun setMeasurementResult(value: IntimateAgeMeasurementProgressResultDto)
    suspend fun clearMeasurementResult()
}
