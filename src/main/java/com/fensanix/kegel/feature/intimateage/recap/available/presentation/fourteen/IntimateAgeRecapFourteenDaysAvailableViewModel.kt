/*
 * Drives the fourteen-day recap-available screen: UI callbacks come in, and navigation goes out as
 * events on one flow. Opening checks for an active subscription, leading to the recap when one
 * exists and to billing otherwise.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.presentation.fourteen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.feature.intimateage.recap.available.analytics.IntimateAgeRecapAvailableAnalyticsSender
import com.fensanix.kegel.feature.intimateage.recap.available.domain.usecase.MarkRecapStepShownUseCase
import com.fensanix.kegel.feature.intimateage.recap.available.presentation.fourteen.model.IntimateAgeRecapFourteenDaysEvent
import com.fensanix.kegel.feature.intimateage.recap.available.ui.model.IntimateAgeRecapAvailableSourceArg
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeRecapStoryType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class IntimateAgeRecapFourteenDaysAvailableViewModel(
    private val source: IntimateAgeRecapAvailableSourceArg,
    private val markRecapStepShownUseCase: MarkRecapStepShownUseCase,
    private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
    private val analyticsSender: IntimateAgeRecapAvailableAnalyticsSender,
) : ViewModel() {

    /**
     * Rendezvous channel: trySend succeeds only while a collector is waiting, so an event sent
     * with no collector is dropped, not queued.
     */
    private val _event = Channel<IntimateAgeRecapFourteenDaysEvent>()
    /**
     * receiveAsFlow gives each event to just one collector.
     */
    val event: Flow<IntimateAgeRecapFourteenDaysEvent> = _event.receiveAsFlow()

    fun onScreenShown() {
        analyticsSender.sendShownEvent(source, IntimateAgeRecapStoryType.FourteenDays)
        // Analytics fires at once; marking step FOURTEEN runs in viewModelScope and is cancelled
        // if the view model is cleared first.
        viewModelScope.launch { markRecapStepShownUseCase(IntimateAgeRecapStep.FOURTEEN) }
    }

    fun onCloseClicked() {
        _event.trySend(IntimateAgeRecapFourteenDaysEvent.Close)
    }

    fun onOpenRecapClicked() {
        viewModelScope.launch {
            // Subscription is queried afresh on every tap: true emits OpenRecap, false emits
            // Billing.
            if (hasAnyActiveSubscriptionUseCase.invoke()) {
                _event.trySend(IntimateAgeRecapFourteenDaysEvent.OpenRecap)
            } else {
                _event.trySend(IntimateAgeRecapFourteenDaysEvent.Billing)
            }
        }
    }

    fun handleBillingResult() {
        viewModelScope.launch {
            // Unlike the open tap, no subscription means no event, so the screen simply stays.
            if (hasAnyActiveSubscriptionUseCase.invoke()) {
                _event.trySend(IntimateAgeRecapFourteenDaysEvent.OpenRecap)
            }
        }
    }
}
