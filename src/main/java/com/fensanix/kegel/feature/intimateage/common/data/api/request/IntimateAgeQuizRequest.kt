/*
 * Serializable request body that carries one user's quiz answers, an optional age and the
 * submission time.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.request

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization has no built-in OffsetDateTime serializer, so date goes through
 * IsoOffsetDateTimeSerializer, and userId is written to the wire as user_id.
 */
@Serializable
data class IntimateAgeQuizRequest(
    @SerialName("user_id")
    val userId: String,
    val age: Int?,
    val answers: List<IntimateAgeQuizAnswerRequest>,
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val date: OffsetDateTime,
)
