/*
 * Drives the twenty-one days unlock congrats screen: it reports and records the screen being
 * shown, and turns close and start-survey taps into one-off events the UI collects from event.
 * Starting the survey needs an active subscription; without one a Billing event is sent, and
 * handleBillingResult checks again afterwards, starting the survey only if a subscription is now
 * active and otherwise doing nothing. startSurvey records the survey stage before sending
 * StartSurvey.
 */
package com.fensanix.kegel.feature.intimateage.unlock.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.core.intimateage.domain.usecase.stage.IntimateAgeProgressStageUseCase
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.feature.intimateage.recap.available.domain.usecase.MarkRecapStepShownUseCase
import com.fensanix.kegel.feature.intimateage.unlock.analytics.IntimateAgeUnlockTwentyOneDaysCongratsAnalyticsSender
import com.fensanix.kegel.feature.intimateage.unlock.analytics.toAnalyticsSource
import com.fensanix.kegel.feature.intimateage.unlock.presentation.model.IntimateAgeUnlockTwentyOneDaysCongratsEvent
import com.fensanix.kegel.feature.intimateage.unlock.ui.model.IntimateAgeUnlockOrigin

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class IntimateAgeUnlockTwentyOneDaysCongratsViewModel(
    private val origin: IntimateAgeUnlockOrigin,
    private val markRecapStepShownUseCase: MarkRecapStepShownUseCase,
    private val intimateAgeProgressStageUseCase: IntimateAgeProgressStageUseCase,
    private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
    private val analyticsSender: IntimateAgeUnlockTwentyOneDaysCongratsAnalyticsSender
) : ViewModel() {

    /**
     * A buffered channel: trySend queues the event until a collector receives it.
     * receiveAsFlow hands each event to a single collector.
     */
    private val _event = Channel<IntimateAgeUnlockTwentyOneDaysCongratsEvent>(Channel.BUFFERED)
    val event: Flow<IntimateAgeUnlockTwentyOneDaysCongratsEvent> = _event.receiveAsFlow()

    fun onScreenShown() {
        // Analytics is sent at once on every call; marking the recap step suspends, so it runs in
        // viewModelScope and is cancelled if the ViewModel is cleared first.
        analyticsSender.sendFeatureUnlockedShown(source = origin.toAnalyticsSource())
        viewModelScope.launch {
            markRecapStepShownUseCase(step = IntimateAgeRecapStep.TWENTY_ONE)
        }
    }

    fun onCloseClicked() {
        _event.trySend(IntimateAgeUnlockTwentyOneDaysCongratsEvent.Close)
    }

    fun onStartSurveyClicked() {
        viewModelScope.launch {
            // The subscription check suspends, so the branch runs in a coroutine and its event
            // arrives after this call has returned.
            if (hasAnyActiveSubscriptionUseCase()) {
                startSurvey()
            } else {
                _event.trySend(IntimateAgeUnlockTwentyOneDaysCongratsEvent.Billing)
            }
        }
    }

    fun handleBillingResult() {
        viewModelScope.launch {
            if (hasAnyActiveSubscriptionUseCase()) {
                startSurvey()
            }
        }
    }

    private suspend fun startSurvey() {
        intimateAgeProgressStageUseCase.unlockSurveyStarted()
        // StartSurvey is sent only after unlockSurveyStarted returns, so the stage is saved before
        // the UI reacts; if that call throws, no event is sent.
        _event.trySend(IntimateAgeUnlockTwentyOneDaysCongratsEvent.StartSurvey)
    }
}
