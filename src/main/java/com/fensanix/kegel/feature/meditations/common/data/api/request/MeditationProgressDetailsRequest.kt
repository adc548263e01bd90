/*
 * Serializable request body carrying one activity's completion flag and last-change time under
 * snake_case JSON keys.
 */
package com.fensanix.kegel.feature.meditations.common.data.api.request

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.OffsetDateTime

@Serializable
data class MeditationProgressDetailsRequest(

    @SerialName("activity_id")
    val activityId: Int,

    @SerialName("is_completed")
    val isCompleted: Boolean,

    @SerialName("last_update_date")
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val lastUpdatedDate: OffsetDateTime
)
