/*
 * Serializable record of one measurement result, using snake_case keys and a timestamp written
 * through IsoOffsetDateTimeSerializer.
 */
package com.fensanix.kegel.feature.intimateage.measurement.data.model

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeMeasurementProgressResultDto(
    @SerialName("measurement_result") val measurementResult: Int,
    @SerialName("measurement_time")
    @Serializable(with = IsoOffsetDateTimeSerializer::class) val measurementTime: OffsetDateTime,
)
