/*
 * Decodes one monthly result from JSON: a fractional age and the timestamp, with offset, of its
 * calculation.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.userage

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * calculation_date needs IsoOffsetDateTimeSerializer because kotlinx.serialization has no built-in
 * serializer for OffsetDateTime.
 */
@Serializable
data class IntimateAgeUserAgeMonthResultDto(
    @SerialName("calculation_date")
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val calculationDate: OffsetDateTime,
    val age: Float,
)
