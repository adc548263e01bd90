/*
 * Holds the serializable survey payload: a version number plus the list of question DTOs.
 */
package com.fensanix.kegel.feature.intimateage.survey.data.model

import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeQuestionsDto(
    val version: Int,
    val questions: List<IntimateAgeSurveyQuestionDto>,
)
