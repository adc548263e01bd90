/*
 * Computes a live yes or no for whether stretching is open, by combining in-app purchase, login,
 * web subscription and addon flows. Because combine is used, nothing is emitted until all five
 * sources have produced a value, and each later change in any source triggers a new result.
 * getFlow unwraps isActive from the web subscription state and hands the values to
 * isStretchingAvailable.
 */
package com.fensanix.kegel.screens.main.trainig.domain.usecase

import com.fensanix.kegel.core.addons.domain.usecase.HasAnyActiveAddonsUseCase
import com.fensanix.kegel.core.addons.domain.usecase.HasStretchingAddonUseCase
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class SubscribeIsStretchingAvailableUseCase(
    private val userPurchaseRepository: UserPurchaseRepository,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
    private val hasStretchingAddonUseCase: HasStretchingAddonUseCase,
    private val hasAnyActiveAddonsUseCase: HasAnyActiveAddonsUseCase
) {

    fun getFlow(): Flow<Boolean> = combine(
        userPurchaseRepository.hasActivePurchasesFlow,
        getLoginStatusUseCase.flow,
        webSubscriptionStateUseCase.getWebSubscriptionStateFlow(),
        hasStretchingAddonUseCase.getStretchingAddonAvailabilityFlow(),
        hasAnyActiveAddonsUseCase.anyAddonAvailabilityFlow
    ) { hasActiveInAppPurchase, isUserLoggedIn, state, hasActiveStretchingAddon, hasAnyAddon ->
        isStretchingAvailable(
            hasActiveInAppPurchase,
            isUserLoggedIn,
            state.isActive,
            hasActiveStretchingAddon,
            hasAnyAddon
        )
    }

    /**
     * The branches are evaluated top to bottom and the first true condition decides, so reordering
     * them changes the outcome.
     */
    private fun isStretchingAvailable(
        hasActiveInAppPurchase: Boolean,
        isUserLoggedIn: Boolean,
        hasActiveWebSubscription: Boolean,
        hasActiveStretchingAddon: Boolean,
        hasAnyAddon: Boolean
    ): Boolean =
        when {
            hasActiveInAppPurchase -> true
            !hasActiveInAppPurchase && !isUserLoggedIn -> true // logged out and without in app subscription
            !hasActiveWebSubscription && !hasAnyAddon -> true // no active addons and no web premium subscription
            // Example: a logged-in user with an active web subscription and the stretching addon
            // passes this rule and gets true from the else.
            hasActiveWebSubscription && !hasActiveStretchingAddon -> false
            else -> hasActiveStretchingAddon
        }
}
