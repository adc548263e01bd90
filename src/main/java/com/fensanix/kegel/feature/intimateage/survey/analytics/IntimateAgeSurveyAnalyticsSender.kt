/*
 * Contract for survey analytics: a shown event and an answered event for each question, both
 * tagged with a version number, plus consent shown and consent completed events that take no
 * arguments.
 */
package com.fensanix.kegel.feature.intimateage.survey.analytics

import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestion
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestionWithAnswer

interface IntimateAgeSurveyAnalyticsSender {
    fun sendQuestionShown(question: IntimateAgeSurveyQuestion, version: Int)

    fun sendQuestionAnswered(
        question: IntimateAgeSurveyQuestion,
        answer: IntimateAgeSurveyQuestionWithAnswer,
        version: Int,
    )

    fun sendConsentShown()

    fun sendConsentCompleted()
}
