/*
 * Request body that sends one progress-tracker entry, made of a timestamp with an offset and an
 * integer value.
 */
package com.fensanix.kegel.feature.progresstracker.common.data.api.request

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProgressTrackerDetailsRequest(
    @SerialName("createAt")
    @Serializable(IsoOffsetDateTimeSerializer::class)
    val createdAt: OffsetDateTime,
    val value: Int,
)
