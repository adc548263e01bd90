/*
 * Pairs a survey question of type T with its position in the survey and the survey's total size.
 */
package com.fensanix.kegel.feature.intimateage.survey.domain.model

import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestion

data class IntimateAgeQuestionContext<T : IntimateAgeSurveyQuestion>(
    val question: T,
    val questionIndex: Int,
    val surveySize: Int,
)
