package com.fensanix.kegel.feature.intimateage.survey.data.model

import kotlinx.serialization.Serializable

// Dto for questions
@Serializable
data class IntimateAgeSurveyQuestionDto(
    val id: Int,
    val text: String,
    val shownEventName: String,
    val answeredEventName: String,
    val answerType: String,
    val options: List<IntimateAgeOptionDto>? = null,
    val scale: IntimateAgeScaleDto? = null
)
