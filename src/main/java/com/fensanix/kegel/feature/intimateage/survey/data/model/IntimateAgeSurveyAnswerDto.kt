/*
 * Models a survey answer as serializable variants, each pairing a question id with one integer: an
 * option id, a scale value or an age.
 */
package com.fensanix.kegel.feature.intimateage.survey.data.model

import kotlinx.serialization.Serializable

/**
 * When serialized as the base type, each variant is tagged with a class discriminator so it can be
 * restored.
 */
@Serializable
sealed class IntimateAgeSurveyAnswerDto {

    abstract val questionId: Int

    @Serializable
    data class Options(
        override val questionId: Int,
        val optionId: Int
    ) : IntimateAgeSurveyAnswerDto()

    @Serializable
    data class Scale(
        override val questionId: Int,
        val value: Int
    ) : IntimateAgeSurveyAnswerDto()

    @Serializable
    data class Age(
        override val questionId: Int,
        val age: Int
    ) : IntimateAgeSurveyAnswerDto()
}
