/*
 * Merges five entitlement and login flows into one Boolean flow that says whether the sexology
 * section is open. Each new value from any source reruns the ordered rules in isSexologyAvailable.
 */
package com.fensanix.kegel.domain.usecase.sexology

import com.fensanix.kegel.core.addons.domain.usecase.HasAnyActiveAddonsUseCase
import com.fensanix.kegel.core.addons.domain.usecase.HasSexologyAddonUseCase
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class IsSexologyAvailableUseCase(
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
    private val hasSexologyAddonUseCase: HasSexologyAddonUseCase,
    private val hasAnyActiveAddonsUseCase: HasAnyActiveAddonsUseCase
) {
    val sexologyAvailabilityFlow: Flow<Boolean>
        get() {
        // combine emits nothing until all five flows have emitted once, then recomputes on every
        // later emission from any of them. A new combined flow is built on each read of this
        // property.
        return combine(
            hasActivePurchasesUseCase.activePurchasesAvailabilityFlow,
            getLoginStatusUseCase.flow,
            webSubscriptionStateUseCase.getWebSubscriptionStateFlow(),
            hasSexologyAddonUseCase.getSexologyAddonAvailabilityFlow(),
            hasAnyActiveAddonsUseCase.anyAddonAvailabilityFlow
        ) { activePurchasesAvailability, loginStatus, webSubscriptionState, sexologyAddonAvailability, anyAddonAvailability ->
            isSexologyAvailable(
                hasActiveInAppPurchase = activePurchasesAvailability,
                isUserLoggedIn = loginStatus,
                hasActiveWebSubscription = webSubscriptionState.isActive,
                hasActiveSexologyAddon = sexologyAddonAvailability,
                hasAnyAddon = anyAddonAvailability
            )
        }
    }

    /**
     * Rules are checked top to bottom and the first match wins. Example: a logged-in user with no
     * purchase, an inactive web subscription and some non-sexology addon fails the first four
     * rules, so the result is hasActiveSexologyAddon, which is false.
     */
    private fun isSexologyAvailable(
        hasActiveInAppPurchase: Boolean,
        isUserLoggedIn: Boolean,
        hasActiveWebSubscription: Boolean,
        hasActiveSexologyAddon: Boolean,
        hasAnyAddon: Boolean
    ): Boolean = when {
        hasActiveInAppPurchase -> true
        !hasActiveInAppPurchase && !isUserLoggedIn -> true
        // Only a logged-in user without an in-app purchase reaches this rule. With neither a web
        // subscription nor any addon, access stays open.
        !hasActiveWebSubscription && !hasAnyAddon -> true
        hasActiveWebSubscription && !hasActiveSexologyAddon -> false
        else -> hasActiveSexologyAddon
    }
}
