/*
 * Decodes a backend step together with an optional timer start time, read from the timer_start key
 * through IsoOffsetDateTimeSerializer.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeStepResponse(
    val step: IntimateAgeBackendStepDto,
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    @SerialName("timer_start") val timerStart: OffsetDateTime?,
)
