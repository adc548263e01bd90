/*
 * Converts a survey answer into the form that analytics records. Age and scale answers become
 * their numbers as literal text; for example, age 34 becomes "34". An options answer is matched by
 * id against the question's options and yields the string resource for that option's text.
 */
package com.fensanix.kegel.feature.intimateage.survey.analytics.mapper

import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestion
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestionWithAnswer
import com.fensanix.kegel.feature.intimateage.survey.analytics.model.IntimateAgeAnalyticsAnswer
import com.fensanix.kegel.feature.intimateage.survey.presentation.mapper.resolveIntimateAgeSurveyStringKey

fun mapIntimateAgeAnswerToAnalytics(
    question: IntimateAgeSurveyQuestion,
    answer: IntimateAgeSurveyQuestionWithAnswer,
): IntimateAgeAnalyticsAnswer {
    return when (answer) {
        is IntimateAgeSurveyQuestionWithAnswer.Age -> {
            IntimateAgeAnalyticsAnswer.Literal(value = answer.age.toString())
        }

        is IntimateAgeSurveyQuestionWithAnswer.Scale -> {
            IntimateAgeAnalyticsAnswer.Literal(value = answer.value.toString())
        }

        is IntimateAgeSurveyQuestionWithAnswer.Options -> {
            // The cast assumes an options answer always comes with an options question; a mismatch
            // throws ClassCastException.
            val question = question as IntimateAgeSurveyQuestion.Options
            // first throws NoSuchElementException when no option has the answered id; with
            // duplicate ids, the earliest option in the list wins.
            val selectedOption = question.options.first { option ->
                option.id == answer.optionId
            }
            IntimateAgeAnalyticsAnswer.Resource(
                textRes = resolveIntimateAgeSurveyStringKey(selectedOption.text),
            )
        }
    }
}
