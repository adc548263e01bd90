/*
 * Runs the recount-available screen. It records that the screen was shown and turns close and
 * start-survey taps into one-shot events, which go through a channel exposed as a flow. The survey
 * only starts with an active subscription; without one, a Billing event is sent.
 * handleBillingResult then checks the subscription again and goes on to the survey only if one is
 * now active.
 */
package com.fensanix.kegel.feature.intimateage.recountavailable.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.core.intimateage.domain.usecase.recount.MarkRecountStateShownUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.feature.intimateage.recountavailable.analytics.mapper.toAnalyticsSource
import com.fensanix.kegel.feature.intimateage.recountavailable.analytics.sender.IntimateAgeRecountAvailableAnalyticsSender
import com.fensanix.kegel.feature.intimateage.recountavailable.presentation.model.IntimateAgeRecountAvailableEvent
import com.fensanix.kegel.feature.intimateage.recountavailable.ui.model.IntimateAgeRecountOrigin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class IntimateAgeRecountAvailableViewModel(
    private val origin: IntimateAgeRecountOrigin,
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val markRecountStateShownUseCase: MarkRecountStateShownUseCase,
    private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
    private val analyticsSender: IntimateAgeRecountAvailableAnalyticsSender,
) : ViewModel() {

    /**
     * Channel() is rendezvous by default, so trySend fails and the event is dropped when no
     * collector is waiting. receiveAsFlow hands each event to only one collector.
     */
    private val _event = Channel<IntimateAgeRecountAvailableEvent>()
    val event: Flow<IntimateAgeRecountAvailableEvent> = _event.receiveAsFlow()

    fun onScreenShown() {
        // Analytics is sent at once, with origin mapped to its analytics source, before the flag
        // write is launched.
        analyticsSender.sendRecountAvailableShown(origin.toAnalyticsSource())
        viewModelScope.launch {
            markRecountStateShownUseCase()
        }
    }

    fun onCloseClicked() {
        _event.trySend(IntimateAgeRecountAvailableEvent.Close)
    }

    fun onStartSurveyClicked() {
        viewModelScope.launch {
            val hasActiveSubscription = hasAnyActiveSubscriptionUseCase()
            if (!hasActiveSubscription) {
                _event.trySend(IntimateAgeRecountAvailableEvent.Billing)
            } else {
                startSurvey()
            }
        }
    }

    /**
     * Meant for after the billing flow returns. If there is still no active subscription, no event
     * is sent and the screen stays open.
     */
    fun handleBillingResult() {
        viewModelScope.launch {
            val hasActiveSubscription = hasAnyActiveSubscriptionUseCase()
            if (hasActiveSubscription) {
                startSurvey()
            }
        }
    }

    /**
     * The progress stage update is awaited before StartSurvey is sent, so the stage is recorded
     * before the survey opens.
     */
    private suspend fun startSurvey() {
        intimateAgeProgressStageUseCase.ageRecountSurveyStarted()
        _event.trySend(IntimateAgeRecountAvailableEvent.StartSurvey)
    }
}
