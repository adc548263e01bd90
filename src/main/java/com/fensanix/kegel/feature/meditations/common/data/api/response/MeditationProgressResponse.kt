/*
 * Decodes one activity's progress record from JSON, mapping snake_case keys such as activity_id
 * onto the camelCase properties.
 */
package com.fensanix.kegel.feature.meditations.common.data.api.response

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * last_update_date needs the explicit IsoOffsetDateTimeSerializer because kotlinx.serialization
 * has no built-in serializer for java.time.OffsetDateTime.
 */
@Serializable
data class MeditationProgressResponse(
    @SerialName("activity_id") val activityId: Int,
    @SerialName("is_completed") val isCompleted: Boolean,
    @SerialName("last_update_date")
    @Serializable(IsoOffsetDateTimeSerializer::class)
    val lastUpdatedDate: OffsetDateTime
)
