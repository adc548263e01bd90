/*
 * Serializable response entry that pairs an OffsetDateTime timestamp with an integer value.
 */
package com.fensanix.kegel.feature.progresstracker.common.data.api.response

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the JSON key createAt onto the createdAt property, so renaming the property
 * leaves the JSON format unchanged; IsoOffsetDateTimeSerializer converts that field between the
 * JSON value and OffsetDateTime.
 */
@Serializable
data class ProgressTrackerResponse(
    @SerialName("createAt")
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val createdAt: OffsetDateTime,
    @SerialName("value")
    val value: Int,
)
