/*
 * Builds a domain survey question from its DTO, choosing the question type from the answerType
 * string. Every type copies the id, the text and the shown and answered event names. Scale
 * questions also map their min/max bounds and labels. Options questions also map their list of
 * id/text choices.
 */
package com.fensanix.kegel.feature.intimateage.survey.data.mapper

import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeOption
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeScale
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestion
import com.fensanix.kegel.feature.intimateage.survey.data.model.IntimateAgeSurveyQuestionDto

/**
 * These strings must match dto.answerType exactly, including case, so a value such as "Scale"
 * falls through to the error branch.
 */
private const val ANSWER_TYPE_SCALE = "scale"
private const val ANSWER_TYPE_AGE = "age"
private const val ANSWER_TYPE_OPTIONS = "options"

/**
 * Any answerType not listed here, such as "text", reaches else and throws IllegalStateException
 * naming the value, so one unrecognized question fails the caller's mapping.
 */
internal fun mapIntimateAgeQuestionToDomain(dto: IntimateAgeSurveyQuestionDto): IntimateAgeSurveyQuestion = when (dto.answerType) {
    ANSWER_TYPE_SCALE -> {
        // A scale question must carry a scale block. If it is null, the !! throws, instead of
        // producing a question without bounds.
        val scale = dto.scale!!
        IntimateAgeSurveyQuestion.Scale(
            id = dto.id,
            text = dto.text,
            shownEventName = dto.shownEventName,
            answeredEventName = dto.answeredEventName,
            scale = IntimateAgeScale(
                min = scale.min,
                max = scale.max,
                minLabel = scale.minLabel,
                maxLabel = scale.maxLabel,
            ),
        )
    }
    ANSWER_TYPE_AGE -> IntimateAgeSurveyQuestion.Age(
        id = dto.id,
        text = dto.text,
        shownEventName = dto.shownEventName,
        answeredEventName = dto.answeredEventName,
    )
    // A missing options list becomes an empty list rather than an error, unlike a missing scale.
    // Each choice keeps its id and text in the original order.
    ANSWER_TYPE_OPTIONS -> IntimateAgeSurveyQuestion.Options(
        id = dto.id,
        text = dto.text,
        shownEventName = dto.shownEventName,
        answeredEventName = dto.answeredEventName,
        options = dto.options.orEmpty().map { IntimateAgeOption(id = it.id, text = it.text) },
    )
    else -> error("Unknown answerType: ${dto.answerType}")
}
