/*
 * Holds one locally saved measurement progress result, which can be cleared, read as nullable, or
 * replaced, and sends measurement data for a given user.
 */
package com.fensanix.kegel.core.intimateage.domain.repository.measurement

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.model.measurement.IntimateAgeMeasurementProgressResult
import com.github.michaelbull.result.Result

interface IntimateAgeMeasurementProgressRepository {

    suspend fun clearMeasurementResult()

    suspend fun getMeasurementResult(): IntimateAgeMeasurementProgressResult?

    suspend fun saveMeasurementResult(result: IntimateAgeMeasurementProgressResult)

    /**
     * Unlike the local calls above, this returns a Result that carries a Failure on error.
     */
    suspend fun sendMeasureResult(userId: String): Result<Unit, Failure>
}
