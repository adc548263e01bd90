/*
 * Converts answered survey questions into the quiz request's answer entries.
 */
package com.fensanix.kegel.feature.intimateage.common.data.mapper

import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestionWithAnswer
import com.fensanix.kegel.feature.intimateage.common.data.api.request.IntimateAgeQuizAnswerRequest

/**
 * Each Scale answer contributes its value and each Options answer its option id, and mapNotNull
 * removes the Age entries. The output can therefore be shorter than the input while keeping its
 * order. For example, an input of Scale, Age and Options gives two requests, and an empty list
 * gives an empty list.
 */
internal fun mapIntimateAgeQuizAnswerToRequest(answers: List<IntimateAgeSurveyQuestionWithAnswer>):List<IntimateAgeQuizAnswerRequest> {
    return answers.mapNotNull { answer ->
        when (answer) {
            is IntimateAgeSurveyQuestionWithAnswer.Scale -> IntimateAgeQuizAnswerRequest(
                questionId = answer.questionId,
                answer = answer.value,
            )

            is IntimateAgeSurveyQuestionWithAnswer.Options -> IntimateAgeQuizAnswerRequest(
                questionId = answer.questionId,
                answer = answer.optionId,
            )

            // Age answers are not sent with the quiz
            is IntimateAgeSurveyQuestionWithAnswer.Age -> null
        }
    }
}
