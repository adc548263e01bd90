/*
 * Drives the survey screen's navigation and side effects for one survey type, resolved from the
 * entry point when the object is built. Clicks and answer submissions become one-shot
 * IntimateAgeSurveyEvent values, pushed through a rendezvous channel that is exposed as a Flow. On
 * submit it looks up the answered question, reports it to analytics with the question set's
 * version, and then picks the next event by asking whether another question follows. Opening a
 * screen saves progress and reports the shown question, and the button label uses the same
 * last-question check.
 */
package com.fensanix.kegel.feature.intimateage.survey.presentation.delegate

import com.fensanix.kegel.R
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyQuestionWithAnswer
import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyType
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.survey.analytics.IntimateAgeSurveyAnalyticsSender
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeFinishSurveyUseCase
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyProgressUseCase
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeSurveyQuestionsUseCase
import com.fensanix.kegel.feature.intimateage.survey.presentation.IntimateAgeSurveyEvent
import com.fensanix.kegel.feature.intimateage.survey.presentation.mapper.toSurveyType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class IntimateAgeSurveyViewModelDelegateImpl(
    private val intimateAgeFeatureEntryPoint: IntimateAgeFeatureEntryPointArg,
    private val surveyQuestionsUseCase: IntimateAgeSurveyQuestionsUseCase,
    private val surveyProgressUseCase: IntimateAgeSurveyProgressUseCase,
    private val finishSurveyUseCase: IntimateAgeFinishSurveyUseCase,
    private val analyticsSender: IntimateAgeSurveyAnalyticsSender,
) : IntimateAgeSurveyViewModelDelegate {

    /**
     * Computed once; every question lookup and the finish decision below use this type.
     */
    override val surveyType: IntimateAgeSurveyType = intimateAgeFeatureEntryPoint.toSurveyType()

    private val _event = Channel<IntimateAgeSurveyEvent>(Channel.RENDEZVOUS)
    /**
     * receiveAsFlow shares the single channel, so if several collectors exist, each event reaches
     * only one of them.
     */
    override val event: Flow<IntimateAgeSurveyEvent> get() = _event.receiveAsFlow()

    override fun onBackClicked() {
        sendEvent(IntimateAgeSurveyEvent.Back)
    }

    override fun onCloseClicked() {
        // Closing leads to a different event for each entry point, so a new entry point value must
        // be handled here.
        when (intimateAgeFeatureEntryPoint) {
            IntimateAgeFeatureEntryPointArg.AppStart,
            IntimateAgeFeatureEntryPointArg.Plan,
                -> sendEvent(IntimateAgeSurveyEvent.Close)

            IntimateAgeFeatureEntryPointArg.VibroTraining ->
                sendEvent(IntimateAgeSurveyEvent.ReturnToEntryScreen)

            IntimateAgeFeatureEntryPointArg.Congrats ->
                sendEvent(IntimateAgeSurveyEvent.ReturnBeforeCongrats)

            IntimateAgeFeatureEntryPointArg.AgeRecount ->
                sendEvent(IntimateAgeSurveyEvent.ReturnBeforeRecount)
        }
    }

    override suspend fun handleSubmit(answer: IntimateAgeSurveyQuestionWithAnswer) {
        val question = surveyQuestionsUseCase.getQuestion(
            type = surveyType,
            questionId = answer.questionId,
        )

        analyticsSender.sendQuestionAnswered(
            question = question,
            answer = answer,
            version = surveyQuestionsUseCase.getVersion(),
        )

        // A question that has a successor always yields Submit. On the last question, an Initial
        // survey shows consent without finishing. Any other type is finished first and only then
        // signals FinishSurvey.
        val event = when {
            isLastQuestion(answer.questionId).not() -> {
                IntimateAgeSurveyEvent.Submit
            }
            surveyType == IntimateAgeSurveyType.Initial -> {
                IntimateAgeSurveyEvent.ShowConsent
            }
            else -> {
                finishSurveyUseCase(surveyType)
                IntimateAgeSurveyEvent.FinishSurvey
            }
        }

        sendEvent(event)
    }

    private suspend fun isLastQuestion(questionId: Int): Boolean {
        // A question counts as last when the use case returns no next question for this id in the
        // current survey type.
        return surveyQuestionsUseCase.getNextQuestion(surveyType, questionId) == null
    }

    override suspend fun handleScreenOpened(questionId: Int) {
        // The progress is stored as the id of the question now being shown.
        surveyProgressUseCase.saveSurveyProgress(questionId)
        val question = surveyQuestionsUseCase.getQuestion(surveyType, questionId)
        analyticsSender.sendQuestionShown(question, surveyQuestionsUseCase.getVersion())
    }

    override suspend fun getButtonTextId(questionId: Int): Int {
        return if (isLastQuestion(questionId)) R.string.submit else R.string.next
    }

    private fun sendEvent(event: IntimateAgeSurveyEvent) {
        // trySend never suspends. With a rendezvous channel the event is delivered only if a
        // collector is already waiting, and the send result is not checked.
        _event.trySend(event)
    }
}
