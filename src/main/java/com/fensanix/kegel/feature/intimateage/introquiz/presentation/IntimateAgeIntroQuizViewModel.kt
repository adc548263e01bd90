/*
 * Drives the intro screen before the intimate-age survey: it reports that the screen was shown,
 * lets the user into the survey only with an active subscription, and decides where closing leads.
 * Actions run suspend use cases in viewModelScope and, instead of holding screen state, emit
 * one-off navigation events through a Channel exposed as the event Flow. The screen must collect
 * that flow to act on them. A Billing event is answered by handleBillingResult, which checks the
 * subscription again. Closing from VibroTraining either asks for the don't-want-to-find-out prompt
 * or goes back to the entry screen, and onDontWantToFindOutClicked finishes that prompt.
 */
package com.fensanix.kegel.feature.intimateage.introquiz.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeDontWantToFindOutUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeVibroTrainingUseCase
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.introquiz.analytics.IntimateAgeIntroQuizAnalyticsSender
import com.fensanix.kegel.feature.intimateage.introquiz.analytics.toSurveyStartSource
import com.fensanix.kegel.feature.intimateage.introquiz.presentation.model.IntimateAgeIntroQuizEvent
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeSurveyStartSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class IntimateAgeIntroQuizViewModel(
    private val intimateAgeFeatureEntryPoint: IntimateAgeFeatureEntryPointArg,
    private val isFromIntro: Boolean,
    private val intimateAgeVibroTrainingUseCase: IntimateAgeVibroTrainingUseCase,
    private val intimateAgeDontWantToFindOutUseCase: IntimateAgeDontWantToFindOutUseCase,
    private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
    private val analyticsSender: IntimateAgeIntroQuizAnalyticsSender,
) : ViewModel() {

    /**
     * receiveAsFlow hands each event to a single collector; trySend never suspends, and its result
     * is ignored.
     */
    private val _event = Channel<IntimateAgeIntroQuizEvent>()
    val event: Flow<IntimateAgeIntroQuizEvent>
        get() = _event.receiveAsFlow()

    fun onScreenShown() {
        analyticsSender.sendScreenShown(
            source = if (isFromIntro) {
                IntimateAgeSurveyStartSource.AfterIntro
            } else {
                intimateAgeFeatureEntryPoint.toSurveyStartSource()
            },
        )
    }

    fun onTakeSurveyClicked() {
        viewModelScope.launch {
            if (hasAnyActiveSubscriptionUseCase()) {
                sendEvent(IntimateAgeIntroQuizEvent.TakeSurvey)
            } else {
                sendEvent(IntimateAgeIntroQuizEvent.Billing)
            }
        }
    }

    /**
     * Sends nothing if there is still no subscription after billing, so the screen stays open.
     */
    fun handleBillingResult() {
        viewModelScope.launch {
            if (hasAnyActiveSubscriptionUseCase()) {
                sendEvent(IntimateAgeIntroQuizEvent.TakeSurvey)
            }
        }
    }

    fun onCloseClicked() {
        // Only VibroTraining goes through the prompt check; Plan closes directly even though
        // analytics reports it as PlanWidget.
        when (intimateAgeFeatureEntryPoint) {
            IntimateAgeFeatureEntryPointArg.AgeRecount,
            IntimateAgeFeatureEntryPointArg.AppStart,
            IntimateAgeFeatureEntryPointArg.Plan,
            IntimateAgeFeatureEntryPointArg.Congrats,
            -> sendEvent(IntimateAgeIntroQuizEvent.Close)
            IntimateAgeFeatureEntryPointArg.VibroTraining -> checkDontWantToFindOutShownAndSendEvent()
        }
    }

    private fun checkDontWantToFindOutShownAndSendEvent() {
        viewModelScope.launch {
            if (intimateAgeDontWantToFindOutUseCase.shouldShowDontWantToFindOut()) {
                sendEvent(IntimateAgeIntroQuizEvent.ShowDontWantToFindOut)
            } else {
                // When the prompt is not shown, this flag is written before the
                // ReturnToEntryScreen event is sent.
                intimateAgeDontWantToFindOutUseCase.setShouldShowDontWantToFindOut()
                sendEvent(IntimateAgeIntroQuizEvent.ReturnToEntryScreen)
            }
        }
    }

    fun onDontWantToFindOutClicked() {
        viewModelScope.launch {
            // The write finishes before the navigation event is sent.
            intimateAgeVibroTrainingUseCase.setShouldNotShowAfterVibroTraining()
            sendEvent(IntimateAgeIntroQuizEvent.ReturnToEntryScreen)
        }
    }

    private fun sendEvent(event: IntimateAgeIntroQuizEvent) {
        _event.trySend(event)
    }
}
