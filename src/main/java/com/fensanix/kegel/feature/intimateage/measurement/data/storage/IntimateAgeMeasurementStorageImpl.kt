/*
 * Keeps one measurement progress result as a JSON string under one key in the key-value store: set
 * encodes and overwrites it, clear writes an empty string, and get decodes it back.
 */
package com.fensanix.kegel.feature.intimateage.measurement.data.storage

import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.feature.intimateage.measurement.data.model.IntimateAgeMeasurementProgressResultDto
import kotlinx.serialization.builtins.nullable

private const val KEY_MEASUREMENT_PROGRESS_RESULT = "KEY_MEASUREMENT_PROGRESS_RESULT"

class IntimateAgeMeasurementStorageImpl(
    private val storeApi: KeyValueStoreApi,
    private val jsonHolder: JsonHolder,
) : IntimateAgeMeasurementStorage {

    /**
     * A missing key and a cleared value both come back as the empty default, so both yield null
     * without any decoding.
     */
    override suspend fun getMeasurementResult(): IntimateAgeMeasurementProgressResultDto? = storeApi
        .getString(KEY_MEASUREMENT_PROGRESS_RESULT, "")
        .ifEmpty { null }
        ?.let {
            // The nullable serializer also lets a stored JSON null decode to null instead of
            // failing.
            jsonHolder.json.decodeFromString(
                IntimateAgeMeasurementProgressResultDto.serializer().nullable,
                it,
            )
        }

    override suspend fun setMeasurementResult(value: IntimateAgeMeasurementProgressResultDto) {
        val jsonValue = jsonHolder.json.encodeToString(
            IntimateAgeMeasurementProgressResultDto.serializer(),
            value,
        )
        storeApi.putString(KEY_MEASUREMENT_PROGRESS_RESULT, jsonValue)
    }

    override suspend fun clearMeasurementResult() {
        storeApi.putString(KEY_MEASUREMENT_PROGRESS_RESULT, "")
    }
}
