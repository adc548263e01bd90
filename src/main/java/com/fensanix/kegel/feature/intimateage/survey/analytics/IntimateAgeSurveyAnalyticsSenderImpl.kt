/*
 * Sends survey events to the analytics logger without waiting for them. Question events take their
 * event names from the question and use its id as the step. An answered event first turns the
 * answer into literal text or a string resource through the mapper, then resolves any resource to
 * text through the resource manager before logging. The consent events are fixed objects that
 * carry no data.
 */
package com.fensanix.kegel.feature.intimateage.survey.analytics

import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestion
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestionWithAnswer
import com.fensanix.kegel.feature.intimateage.survey.analytics.mapper.mapIntimateAgeAnswerToAnalytics
import com.fensanix.kegel.feature.intimateage.survey.analytics.model.IntimateAgeAnalyticsAnswer
import com.fensanix.kegel.framework.managers.ResourceManager
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeSurveyConsentCompletedEvent
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeSurveyConsentShownEvent
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeSurveyQuestionAnsweredEvent
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeSurveyQuestionShownEvent

class IntimateAgeSurveyAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val resourceManager: ResourceManager,
) : IntimateAgeSurveyAnalyticsSender {

    override fun sendQuestionShown(question: IntimateAgeSurveyQuestion, version: Int) {
        analyticsLogger.logAsync(
            eventWithData = IntimateAgeSurveyQuestionShownEvent(
                eventName = question.shownEventName,
                step = question.id,
                version = version,
            ),
        )
    }

    override fun sendQuestionAnswered(
        question: IntimateAgeSurveyQuestion,
        answer: IntimateAgeSurveyQuestionWithAnswer,
        version: Int,
    ) {
        // Age and scale answers become their numbers as text. An options answer becomes the chosen
        // option's string resource, looked up on this question.
        val analyticsAnswer = mapIntimateAgeAnswerToAnalytics(
            question = question,
            answer = answer,
        )
        // The question is passed to both the mapper and the event. An options answer must come
        // with an options question, or the mapper throws before anything is logged.
        analyticsLogger.logAsync(
            eventWithData = IntimateAgeSurveyQuestionAnsweredEvent(
                eventName = question.answeredEventName,
                step = question.id,
                answer = resolveAnswerText(analyticsAnswer),
                version = version,
            ),
        )
    }

    override fun sendConsentShown() {
        analyticsLogger.logAsync(eventWithData = IntimateAgeSurveyConsentShownEvent)
    }

    override fun sendConsentCompleted() {
        analyticsLogger.logAsync(eventWithData = IntimateAgeSurveyConsentCompletedEvent)
    }

    /**
     * Literal values pass through unchanged, and resources are looked up with getLocalizedString,
     * so every case logs a plain string. The when covers every case of the sealed interface, so a
     * new variant will not compile until it is handled here.
     */
    private fun resolveAnswerText(answer: IntimateAgeAnalyticsAnswer): String = when (answer) {
        is IntimateAgeAnalyticsAnswer.Literal -> answer.value
        is IntimateAgeAnalyticsAnswer.Resource -> {
            resourceManager.getLocalizedString(answer.textRes)
        }
    }
}
