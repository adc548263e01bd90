/*
 * Serializable request body for a completed course: the user and course ids go under snake_case
 * keys, and createdAt is sent under the JSON key createAt through IsoOffsetDateTimeSerializer.
 */
package com.fensanix.kegel.feature.sexology.common.data.api.request

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SexologyCourseCompletedRequest(
  @SerialName("user_id") val userId: String,
  @SerialName("course_id") val courseId: String,
  @SerialName("createAt")
  @Serializable(with = IsoOffsetDateTimeSerializer::class)
  val createdAt: OffsetDateTime,
)
