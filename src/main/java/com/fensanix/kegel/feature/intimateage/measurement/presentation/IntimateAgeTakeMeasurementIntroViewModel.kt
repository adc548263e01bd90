/*
 * Runs the intro screen shown before an intimate age measurement. It starts the measurement only
 * with an active subscription, marks it as initial or repeat based on the entry point, and routes
 * the close action by entry point. Every outcome reaches the screen as a one-shot event, sent
 * through the buffered channel and read from the event flow. After a Billing event,
 * handleBillingResult checks the subscription again and only then sends the measurement event.
 */
package com.fensanix.kegel.feature.intimateage.measurement.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeDontWantToFindOutUseCase
import com.fensanix.kegel.core.intimateage.domain.usecase.common.IntimateAgeVibroTrainingUseCase
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.measurement.analytics.IntimateAgeTakeMeasurementIntroAnalyticsSender
import com.fensanix.kegel.feature.intimateage.measurement.analytics.toAnalyticsSource
import com.fensanix.kegel.feature.intimateage.measurement.presentation.model.IntimateAgeTakeMeasurementIntroEvent
import com.fensanix.kegel.feature.intimateage.measurement.ui.model.IntimateAgeMeasureSourceArg
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class IntimateAgeTakeMeasurementIntroViewModel(
    private val intimateAgeFeatureEntryPoint: IntimateAgeFeatureEntryPointArg,
    private val measureSource: IntimateAgeMeasureSourceArg,
    private val intimateAgeVibroTrainingUseCase: IntimateAgeVibroTrainingUseCase,
    private val intimateAgeDontWantToFindOutUseCase: IntimateAgeDontWantToFindOutUseCase,
    private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
    private val analyticsSender: IntimateAgeTakeMeasurementIntroAnalyticsSender,
) : ViewModel() {

    /**
     * Created with buffered capacity, so events wait until collected. Each event is received by a
     * single collector.
     */
    private val _event = Channel<IntimateAgeTakeMeasurementIntroEvent>(Channel.BUFFERED)
    val event: Flow<IntimateAgeTakeMeasurementIntroEvent> = _event.receiveAsFlow()

    fun onScreenShown() {
        // Tags the screen-shown analytics with the measure source in its analytics form. This is
        // the only place here that sends analytics.
        analyticsSender.sendScreenShown(measureSource.toAnalyticsSource())
    }

    fun onTakeMeasurementClicked() {
        // The check runs in viewModelScope, so the event is sent once the check returns, and
        // nothing is sent if the view model is cleared first.
        viewModelScope.launch {
            if (hasAnyActiveSubscriptionUseCase()) {
                emitTakeMeasurement()
            } else {
                // Without a subscription, the measurement is not started; the screen gets Billing
                // instead.
                sendEvent(IntimateAgeTakeMeasurementIntroEvent.Billing)
            }
        }
    }

    fun handleBillingResult() {
        viewModelScope.launch {
            // If there is still no subscription after billing, no event is sent and the screen
            // stays on the intro.
            if (hasAnyActiveSubscriptionUseCase()) {
                emitTakeMeasurement()
            }
        }
    }

    private fun emitTakeMeasurement() {
        sendEvent(
            IntimateAgeTakeMeasurementIntroEvent.TakeMeasurement(resolveMeasure()),
        )
    }

    /**
     * Congrats and AgeRecount map to Repeat, and every other entry point maps to Initial. Because
     * this when is an expression with no else branch, a new entry point value must be added to one
     * branch before it compiles.
     */
    private fun resolveMeasure(): ProgressTrackerSourceArg.IntimateAgeMeasure {
        return when (intimateAgeFeatureEntryPoint) {
            IntimateAgeFeatureEntryPointArg.Congrats,
            IntimateAgeFeatureEntryPointArg.AgeRecount,
            -> ProgressTrackerSourceArg.IntimateAgeMeasure.Repeat

            IntimateAgeFeatureEntryPointArg.Plan,
            IntimateAgeFeatureEntryPointArg.VibroTraining,
            IntimateAgeFeatureEntryPointArg.AppStart,
            -> ProgressTrackerSourceArg.IntimateAgeMeasure.Initial
        }
    }

    fun onCloseClicked() {
        // Congrats and AgeRecount go back to the screen before this intro, Plan and AppStart close
        // the flow, and only VibroTraining consults the don't-want-to-find-out prompt.
        when (intimateAgeFeatureEntryPoint) {
            IntimateAgeFeatureEntryPointArg.Congrats,
            IntimateAgeFeatureEntryPointArg.AgeRecount,
            -> {
                sendEvent(IntimateAgeTakeMeasurementIntroEvent.ReturnBeforeMeasurementIntro)
            }

            IntimateAgeFeatureEntryPointArg.Plan,
            IntimateAgeFeatureEntryPointArg.AppStart,
            -> {
                sendEvent(IntimateAgeTakeMeasurementIntroEvent.Close)
            }

            IntimateAgeFeatureEntryPointArg.VibroTraining -> {
                checkDontWantToFindOutShownAndSendEvent()
            }
        }
    }

    private fun checkDontWantToFindOutShownAndSendEvent() {
        viewModelScope.launch {
            // If the prompt is due, it is shown. Otherwise the use case setter runs first, then
            // the screen returns to the entry screen.
            if (intimateAgeDontWantToFindOutUseCase.shouldShowDontWantToFindOut()) {
                sendEvent(IntimateAgeTakeMeasurementIntroEvent.ShowDontWantToFindOut)
            } else {
                intimateAgeDontWantToFindOutUseCase.setShouldShowDontWantToFindOut()
                sendEvent(IntimateAgeTakeMeasurementIntroEvent.ReturnToEntryScreen)
            }
        }
    }

    fun onDontWantToFindOutClicked() {
        viewModelScope.launch {
            // The setter runs before the return event is sent in the same coroutine, so its write
            // is made before the screen is told to leave.
            intimateAgeVibroTrainingUseCase.setShouldNotShowAfterVibroTraining()
            sendEvent(IntimateAgeTakeMeasurementIntroEvent.ReturnToEntryScreen)
        }
    }

    private fun sendEvent(event: IntimateAgeTakeMeasurementIntroEvent) {
        // With no collector waiting, the event stays buffered until the screen collects it.
        _event.trySend(event)
    }
}
