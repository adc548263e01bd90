/*
 * Serializable record of survey answers plus an optional completion time, stored under the key
 * completed_at.
 */
package com.fensanix.kegel.feature.intimateage.survey.data.model

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to their defaults: an empty answer list and a null completion time.
 */
@Serializable
data class IntimateAgeSurveyAnswerStateDto(
    val answers: List<IntimateAgeSurveyAnswerDto> = emptyList(),
    @SerialName("completed_at")
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val completedAt: OffsetDateTime? = null
)
