/*
 * Models the three kinds of survey question. Every kind shares an id, display text and two event
 * names, for when the question is shown and when it is answered. Each kind adds only its own
 * answer shape: a list of options, a numeric scale, or nothing at all.
 */
package com.fensanix.kegel.core.intimateage.domain.model.survey

sealed class IntimateAgeSurveyQuestion {
    abstract val id: Int
    abstract val text: String
    abstract val shownEventName: String
    abstract val answeredEventName: String

    data class Options(
        override val id: Int,
        override val text: String,
        override val shownEventName: String,
        override val answeredEventName: String,
        val options: List<IntimateAgeOption>,
    ) : IntimateAgeSurveyQuestion()

    data class Scale(
        override val id: Int,
        override val text: String,
        override val shownEventName: String,
        override val answeredEventName: String,
        val scale: IntimateAgeScale,
    ) : IntimateAgeSurveyQuestion()

    /**
     * Has no field beyond the four shared ones.
     */
    data class Age(
        override val id: Int,
        override val text: String,
        override val shownEventName: String,
        override val answeredEventName: String,
    ) : IntimateAgeSurveyQuestion()
}
