/*
 * Runs the given action when the active purchase check passes, and otherwise sends a Unit event
 * that a collector of openBillingEvent receives to open billing.
 */
package com.fensanix.kegel.screens.course.tab

import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class SexologyBillingViewModelDelegateImpl(private val hasActivePurchasesUseCase: HasActivePurchasesUseCase) :
    SexologyBillingViewModelDelegate {

    /**
     * A default Channel() is rendezvous, so send suspends until some collector receives the event.
     */
    private val _openBillingEvent: Channel<Unit> = Channel()

    /**
     * receiveAsFlow reads the one shared channel, so each event reaches only one collector.
     */
    override val openBillingEvent: Flow<Unit>
        get() = _openBillingEvent.receiveAsFlow()

    override suspend fun emitOpenBillingEventOrDoAction(action: suspend () -> Unit) {
        if (hasActivePurchasesUseCase()) action() else _openBillingEvent.send(Unit)
    }
}
