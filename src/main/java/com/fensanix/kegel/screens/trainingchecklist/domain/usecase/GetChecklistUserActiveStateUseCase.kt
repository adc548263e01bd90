/*
 * Decides whether the checklist user is active by checking active purchases, then any active
 * add-ons, then the web subscription, and returns true at the first match.
 */
package com.fensanix.kegel.screens.trainingchecklist.domain.usecase

import com.fensanix.kegel.core.addons.domain.usecase.HasAnyActiveAddonsUseCase
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase

class GetChecklistUserActiveStateUseCase(
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val hasActiveAddonsUseCase: HasAnyActiveAddonsUseCase,
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
) {

    suspend operator fun invoke(): Boolean {
        if (hasActivePurchasesUseCase()) {
            return true
        }

        // Unlike GetChecklistPaidStatusUseCase, an active add-on alone is enough here, and the web
        // state is fetched only when both earlier checks fail.
        if (hasActiveAddonsUseCase()) {
            return true
        }

        return webSubscriptionStateUseCase.getWebSubscriptionState().isActive
    }
}
