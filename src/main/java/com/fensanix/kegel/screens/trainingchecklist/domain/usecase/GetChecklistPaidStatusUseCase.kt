/*
 * Reports whether the user has paid for the checklist, counting either an active purchase or an
 * active web subscription as paid.
 */
package com.fensanix.kegel.screens.trainingchecklist.domain.usecase

import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase

class GetChecklistPaidStatusUseCase(
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
) {

    suspend operator fun invoke(): Boolean {
        // Checked first, so the web subscription state is fetched only when there is no active
        // purchase.
        if (hasActivePurchasesUseCase()) {
            return true
        }

        return webSubscriptionStateUseCase.getWebSubscriptionState().isActive
    }
}
