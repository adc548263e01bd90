/*
 * Copies measurement progress results field by field between the serializable DTO and the domain
 * model, keeping serialization annotations in the data layer.
 */
package com.fensanix.kegel.feature.intimateage.measurement.data.mapper

import com.fensanix.kegel.core.intimateage.domain.model.measurement.IntimateAgeMeasurementProgressResult
import com.fensanix.kegel.feature.intimateage.measurement.data.model.IntimateAgeMeasurementProgressResultDto

/**
 * No validation or conversion of the score or timestamp happens in either direction.
 */
internal fun mapMeasurementProgressResultToDomain(dto: IntimateAgeMeasurementProgressResultDto): IntimateAgeMeasurementProgressResult = IntimateAgeMeasurementProgressResult(
    measurementResult = dto.measurementResult,
    measurementTime = dto.measurementTime,
)

internal fun mapMeasurementProgressResultToData(domain: IntimateAgeMeasurementProgressResult): IntimateAgeMeasurementProgressResultDto = IntimateAgeMeasurementProgressResultDto(
    measurementResult = domain.measurementResult,
    measurementTime = domain.measurementTime,
)
