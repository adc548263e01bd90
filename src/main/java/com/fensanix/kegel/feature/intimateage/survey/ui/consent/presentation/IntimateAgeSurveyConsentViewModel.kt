/*
 * Runs the consent step of the intimate age survey. The checkbox state lives in a StateFlow, and
 * one-shot navigation signals go through a buffered channel. The survey type is fixed when the
 * object is built from the entry point argument. Agreeing runs three steps in order inside one
 * coroutine: it sends analytics, finishes the survey, then emits Agree. Privacy policy and close
 * emit their events straight away.
 */
package com.fensanix.kegel.feature.intimateage.survey.ui.consent.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.core.intimateage.domain.model.survey.IntimateAgeSurveyType
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.survey.analytics.IntimateAgeSurveyAnalyticsSender
import com.fensanix.kegel.feature.intimateage.survey.domain.usecase.IntimateAgeFinishSurveyUseCase
import com.fensanix.kegel.feature.intimateage.survey.presentation.mapper.toSurveyType
import com.fensanix.kegel.feature.intimateage.survey.ui.consent.presentation.model.IntimateAgeSurveyConsentEvent
import com.fensanix.kegel.feature.intimateage.survey.ui.consent.presentation.model.IntimateAgeSurveyConsentViewState

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IntimateAgeSurveyConsentViewModel(
    source: IntimateAgeFeatureEntryPointArg,
    private val finishSurveyUseCase: IntimateAgeFinishSurveyUseCase,
    private val analyticsSender: IntimateAgeSurveyAnalyticsSender,
) : ViewModel() {

    /**
     * This is computed once, so every call to finish the survey uses the same type.
     */
    private val surveyType: IntimateAgeSurveyType = source.toSurveyType()

    private val _viewState = MutableStateFlow(IntimateAgeSurveyConsentViewState.initial)
    val viewState: StateFlow<IntimateAgeSurveyConsentViewState> = _viewState.asStateFlow()

    /**
     * A BUFFERED capacity keeps events that are sent while nothing collects. Once the buffer is
     * full, trySend returns a failure that sendEvent ignores.
     */
    private val _event = Channel<IntimateAgeSurveyConsentEvent>(Channel.BUFFERED)
    val event: Flow<IntimateAgeSurveyConsentEvent> = _event.receiveAsFlow()

    fun onScreenShown() {
        analyticsSender.sendConsentShown()
    }

    fun toggleConsent() {
        // update applies the flip atomically, so two quick toggles cancel each other out.
        _viewState.update { it.copy(isChecked = !it.isChecked) }
    }

    fun onAgreeClicked() {
        // The steps run in order, so Agree is emitted only after finishSurveyUseCase returns. If
        // that call throws, no Agree is sent. The work is cancelled when viewModelScope ends.
        viewModelScope.launch {
            analyticsSender.sendConsentCompleted()
            finishSurveyUseCase(surveyType)
            sendEvent(IntimateAgeSurveyConsentEvent.Agree)
        }
    }

    fun onPrivacyPolicyClicked() {
        // This is sent synchronously, with no coroutine and no analytics, unlike the agree path.
        sendEvent(IntimateAgeSurveyConsentEvent.PrivacyPolicy)
    }

    fun close() {
        sendEvent(IntimateAgeSurveyConsentEvent.Close)
    }

    private fun sendEvent(event: IntimateAgeSurveyConsentEvent) {
        // trySend never suspends. With a buffered Channel, the event waits in the buffer until
        // a collector takes it. receiveAsFlow hands each event to only one collector.
        _event.trySend(event)
    }

}
