/*
 * Serializable request body holding one measurement value for a user, with the id and value under
 * snake_case JSON keys and the date encoded by IsoOffsetDateTimeSerializer.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.request

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The date property has no SerialName, so its JSON key stays "date".
 */
@Serializable
data class IntimateAgeMeasureRequest(
    @SerialName("user_id") val userId: String,
    @SerialName("measure") val measure: Int,
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val date: OffsetDateTime,
)
