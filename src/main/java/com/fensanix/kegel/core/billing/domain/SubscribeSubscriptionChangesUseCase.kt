/*
 * Watches whether the user has active in-app purchases together with the web subscription state,
 * and forwards each distinct pairing to the subscription event publisher.
 */
package com.fensanix.kegel.core.billing.domain

import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.screens.main.billing.common.domain.SubscriptionBusinessEventPublisher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class SubscribeSubscriptionChangesUseCase internal constructor(
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
    private val subscriptionBusinessEventPublisher: SubscriptionBusinessEventPublisher
) {
    /**
     * Suspends while collecting, so it returns only when the combined flow completes or the
     * calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        // combine emits only after both flows have produced a value, then on each change of
        // either; distinctUntilChanged drops a pair equal to the previous one, so the publisher is
        // called only on real changes.
        combine(
            hasActivePurchasesUseCase.activePurchasesAvailabilityFlow,
            webSubscriptionStateUseCase.getWebSubscriptionStateFlow()
        ) { hasInAppPurchases, webSubscriptionState ->
            hasInAppPurchases to webSubscriptionState
        }
            .distinctUntilChanged()
            .collect {
                subscriptionBusinessEventPublisher.onSubscriptionChanged(
                    it.first,
                    it.second
                )
            }
    }
}
