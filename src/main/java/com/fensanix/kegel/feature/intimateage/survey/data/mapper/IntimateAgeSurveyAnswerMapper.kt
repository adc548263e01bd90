/*
 * Converts survey answers between the domain model and the DTO form, with one branch per answer
 * kind: Age, Options and Scale. Each branch copies the question id and the single answer field
 * unchanged. The two functions mirror each other, so mapping an answer to a DTO and back gives an
 * answer of the same kind with the same field values.
 */
package com.fensanix.kegel.feature.intimateage.survey.data.mapper

import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestionWithAnswer
import com.fensanix.kegel.feature.intimateage.survey.data.model.IntimateAgeSurveyAnswerDto

/**
 * There is no else branch, so this when expression must cover every subtype of the domain answer
 * type. A new answer kind needs a branch here and in the reverse function below.
 */
internal fun mapIntimateAgeSurveyAnswerToDto(domain: IntimateAgeSurveyQuestionWithAnswer): IntimateAgeSurveyAnswerDto = when (domain) {
    is IntimateAgeSurveyQuestionWithAnswer.Age -> IntimateAgeSurveyAnswerDto.Age(
        questionId = domain.questionId,
        age = domain.age,
    )
    is IntimateAgeSurveyQuestionWithAnswer.Options -> IntimateAgeSurveyAnswerDto.Options(
        questionId = domain.questionId,
        optionId = domain.optionId,
    )
    is IntimateAgeSurveyQuestionWithAnswer.Scale -> IntimateAgeSurveyAnswerDto.Scale(
        questionId = domain.questionId,
        value = domain.value,
    )
}

/**
 * This is the reverse of mapIntimateAgeSurveyAnswerToDto. For example, an Options DTO with some
 * questionId and optionId becomes an Options domain answer with those same two values.
 */
internal fun mapIntimateAgeSurveyAnswerToDomain(dto: IntimateAgeSurveyAnswerDto): IntimateAgeSurveyQuestionWithAnswer = when (dto) {
    is IntimateAgeSurveyAnswerDto.Age -> IntimateAgeSurveyQuestionWithAnswer.Age(
        questionId = dto.questionId,
        age = dto.age,
    )
    is IntimateAgeSurveyAnswerDto.Options -> IntimateAgeSurveyQuestionWithAnswer.Options(
        questionId = dto.questionId,
        optionId = dto.optionId,
    )
    is IntimateAgeSurveyAnswerDto.Scale -> IntimateAgeSurveyQuestionWithAnswer.Scale(
        questionId = dto.questionId,
        value = dto.value,
    )
}
