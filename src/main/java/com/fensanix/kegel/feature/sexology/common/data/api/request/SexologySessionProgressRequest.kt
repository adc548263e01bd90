/*
 * Serializable request body for session progress: the user id and integer activity id go under
 * snake_case keys, and createdAt is sent under the JSON key createAt through
 * IsoOffsetDateTimeSerializer.
 */
package com.fensanix.kegel.feature.sexology.common.data.api.request

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SexologySessionProgressRequest(
  @SerialName("user_id") val userId: String,
  @SerialName("activity_id") val activityId: Int,
  @SerialName("createAt")
  @Serializable(with = IsoOffsetDateTimeSerializer::class)
  val createdAt: OffsetDateTime,
)
