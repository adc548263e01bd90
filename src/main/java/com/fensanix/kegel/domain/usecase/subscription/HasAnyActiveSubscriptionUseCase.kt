/*
 * Reports whether the user has either an active in-app purchase or an active web subscription.
 */
package com.fensanix.kegel.domain.usecase.subscription

import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase

class HasAnyActiveSubscriptionUseCase(
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase
) {
    suspend operator fun invoke(): Boolean {
        // The || short-circuits, so the web subscription check runs only when no in-app purchase
        // is active.
        return hasActivePurchasesUseCase() || webSubscriptionStateUseCase.isWebSubscriptionActive()
    }
}
