/*
 * Bundles the survey questions in order under an integer version number.
 */
package com.fensanix.kegel.core.intimateage.domain.model.survey

data class IntimateAgeQuestionnaire(
    val version: Int,
    val questions: List<IntimateAgeSurveyQuestion>,
)
