/*
 * Records one given answer, linked to its question by questionId, with one subclass for each
 * question kind.
 */
package com.fensanix.kegel.core.intimateage.domain.model.survey

sealed class IntimateAgeSurveyQuestionWithAnswer {
    abstract val questionId: Int

    data class Options(
        override val questionId: Int,
        val optionId: Int,
    ) : IntimateAgeSurveyQuestionWithAnswer()

    data class Scale(
        override val questionId: Int,
        val value: Int,
    ) : IntimateAgeSurveyQuestionWithAnswer()

    data class Age(
        override val questionId: Int,
        val age: Int,
    ) : IntimateAgeSurveyQuestionWithAnswer()

    /**
     * Because T is reified, the cast is checked, so asking for the wrong subtype throws
     * ClassCastException.
     */
    inline fun <reified T : IntimateAgeSurveyQuestionWithAnswer> typed(): T {
        return this as T
    }
}
