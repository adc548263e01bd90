/*
 * Holds one pending intimate-age measurement result in an in-memory item store backed by
 * persistent storage, and uploads it for a user. Writes and clears touch both layers, and reads
 * check the in-memory store first. Sending reads the saved result, posts it through the network
 * data source, and clears both layers only if the post succeeds.
 */
package com.fensanix.kegel.feature.intimateage.measurement.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.model.measurement.IntimateAgeMeasurementProgressResult
import com.fensanix.kegel.core.intimateage.domain.repository.measurement.IntimateAgeMeasurementProgressRepository
import com.fensanix.kegel.extensions.upsert
import com.fensanix.kegel.feature.intimateage.common.data.api.request.IntimateAgeMeasureRequest
import com.fensanix.kegel.feature.intimateage.common.data.datasource.IntimateAgeNetworkDataSource
import com.fensanix.kegel.feature.intimateage.measurement.data.mapper.mapMeasurementProgressResultToData
import com.fensanix.kegel.feature.intimateage.measurement.data.mapper.mapMeasurementProgressResultToDomain
import com.fensanix.kegel.feature.intimateage.measurement.data.storage.IntimateAgeMeasurementStorage
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map

class IntimateAgeMeasurementProgressRepositoryImpl(
    private val storage: IntimateAgeMeasurementStorage,
    private val dataSource: IntimateAgeNetworkDataSource,
    private val measurementResultItemStore: ItemStore<IntimateAgeMeasurementProgressResult>,
) : IntimateAgeMeasurementProgressRepository {

    /**
     * The in-memory store is updated before persistence, so later reads in this process see the
     * new value even if they arrive before the storage write finishes.
     */
    override suspend fun saveMeasurementResult(result: IntimateAgeMeasurementProgressResult) {
        measurementResultItemStore.upsert(result)
        storage.setMeasurementResult(
            value = mapMeasurementProgressResultToData(result),
        )
    }

    override suspend fun getMeasurementResult(): IntimateAgeMeasurementProgressResult? {
        // Returns null only when neither the in-memory store nor persistent storage has a result.
        return measurementResultItemStore.item ?: run {
            // On an in-memory miss, this reads persistent storage and caches the mapped result.
            storage.getMeasurementResult()?.let { dto ->
                 mapMeasurementProgressResultToDomain(dto).also {
                     measurementResultItemStore.setItem(item = it)
                 }
            }
        }
    }

    /**
     * Both layers are cleared; resetting only the in-memory store would let the next read reload
     * the old result from storage.
     */
    override suspend fun clearMeasurementResult() {
        measurementResultItemStore.reset()
        storage.clearMeasurementResult()
    }

    override suspend fun sendMeasureResult(userId: String): Result<Unit, Failure> {
        // With nothing saved, no request is made and the call reports success.
        val result = getMeasurementResult() ?: return Ok(Unit)
        val request = IntimateAgeMeasureRequest(
            userId = userId,
            measure = result.measurementResult,
            date = result.measurementTime,
        )
        // A failed post keeps the result in both layers, so a later call sends it again.
        return dataSource.postMeasure(
            request = request,
        ).map {
            clearMeasurementResult()
        }
    }
}
