/*
 * Maps one recap progress entry from JSON, parsing the creation time as an ISO offset date-time.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.recap

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key is createAt, without the d, and streak may be missing, giving null.
 */
@Serializable
data class IntimateAgeRecapProgressDto(
    @SerialName("createAt")
    @Serializable(IsoOffsetDateTimeSerializer::class)
    val createdAt: OffsetDateTime,
    val day: Int,
    val month: Int,
    @SerialName("program_version")
    val programVersion: Int,
    val progress: Int,
    val streak: Int? = null,
)
