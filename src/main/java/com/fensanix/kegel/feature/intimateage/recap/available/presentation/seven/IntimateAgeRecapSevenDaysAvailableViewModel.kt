/*
 * Drives the seven-day recap-available screen the same way: analytics and a shown-step mark on
 * display, a close event on close, and a subscription check that routes an open tap to the recap
 * or to billing.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.presentation.seven

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.feature.intimateage.recap.available.analytics.IntimateAgeRecapAvailableAnalyticsSender
import com.fensanix.kegel.feature.intimateage.recap.available.domain.usecase.MarkRecapStepShownUseCase
import com.fensanix.kegel.feature.intimateage.recap.available.presentation.seven.model.IntimateAgeRecapSevenDaysEvent
import com.fensanix.kegel.feature.intimateage.recap.available.ui.model.IntimateAgeRecapAvailableSourceArg
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeRecapStoryType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class IntimateAgeRecapSevenDaysAvailableViewModel(
    private val source: IntimateAgeRecapAvailableSourceArg,
    private val markRecapStepShownUseCase: MarkRecapStepShownUseCase,
    private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
    private val analyticsSender: IntimateAgeRecapAvailableAnalyticsSender,
) : ViewModel() {

    /**
     * No capacity: trySend returns failure and drops the event unless something is already
     * collecting event at that moment.
     */
    private val _event = Channel<IntimateAgeRecapSevenDaysEvent>()
    val event: Flow<IntimateAgeRecapSevenDaysEvent> = _event.receiveAsFlow()

    fun onScreenShown() {
        analyticsSender.sendShownEvent(source, IntimateAgeRecapStoryType.SevenDays)
        // Marks step SEVEN asynchronously; the write is tied to viewModelScope, while the
        // analytics call before it is synchronous.
        viewModelScope.launch { markRecapStepShownUseCase(IntimateAgeRecapStep.SEVEN) }
    }

    fun onCloseClicked() {
        // trySend does not suspend, so this can be called outside a coroutine.
        _event.trySend(IntimateAgeRecapSevenDaysEvent.Close)
    }

    fun onOpenRecapClicked() {
        viewModelScope.launch {
            // Example: no active subscription yields Billing; active yields OpenRecap.
            if (hasAnyActiveSubscriptionUseCase.invoke()) {
                _event.trySend(IntimateAgeRecapSevenDaysEvent.OpenRecap)
            } else {
                _event.trySend(IntimateAgeRecapSevenDaysEvent.Billing)
            }
        }
    }

    fun handleBillingResult() {
        viewModelScope.launch {
            // Emits OpenRecap only when a subscription is now active; otherwise nothing is sent.
            if (hasAnyActiveSubscriptionUseCase.invoke()) {
                _event.trySend(IntimateAgeRecapSevenDaysEvent.OpenRecap)
            }
        }
    }
}
