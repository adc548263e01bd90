/*
 * Serializable body for one session's progress: which user, which activity, and when it was
 * created.
 */
package com.fensanix.kegel.feature.meditations.common.data.api.request

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Visible only within its module; the timestamp is written under the key "createAt" through
 * IsoOffsetDateTimeSerializer.
 */
@Serializable
internal data class MeditationSessionProgressRequest(
    @SerialName("user_id")
    val userId: String,

    @SerialName("activity_id")
    val activityId: Int,

    @SerialName("createAt")
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val createdAt: OffsetDateTime,
)
