/*
 * Exposes whether meditations are unlocked, recomputed whenever any of five sources changes:
 * in-app purchases, login status, web subscription state, the meditation add-on and any add-on.
 * combine emits only after every source has emitted once, then passes the latest values to
 * isMeditationAvailable. Its ordered rules turn those values into a single Boolean, with the
 * feature flag overriding everything.
 */
package com.fensanix.kegel.domain.usecase.meditations

import com.fensanix.kegel.common.config.FeatureConfig
import com.fensanix.kegel.core.addons.domain.usecase.HasAnyActiveAddonsUseCase
import com.fensanix.kegel.core.addons.domain.usecase.HasMeditationAddonUseCase
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class IsMeditationAvailableUseCase(
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
    private val hasMeditationAddonUseCase: HasMeditationAddonUseCase,
    private val hasAnyActiveAddonsUseCase: HasAnyActiveAddonsUseCase
) {
    /**
     * Each read of this property builds a new combined flow, so separate collectors do not share
     * one upstream subscription.
     */
    val meditationsAvailabilityFlow: Flow<Boolean>
        get() = combine(
        hasActivePurchasesUseCase.activePurchasesAvailabilityFlow,
        getLoginStatusUseCase.flow,
        webSubscriptionStateUseCase.getWebSubscriptionStateFlow(),
        hasMeditationAddonUseCase.getMeditationAddonAvailabilityFlow(),
        hasAnyActiveAddonsUseCase.anyAddonAvailabilityFlow
    ) {
            // Only the isActive flag of the web subscription state is passed on.
            hasActiveInAppPurchase, isUserLoggedIn, state, hasActiveMeditationAddon, hasAnyAddon ->

        isMeditationAvailable(
            hasActiveInAppPurchase,
            isUserLoggedIn,
            state.isActive,
            hasActiveMeditationAddon,
            hasAnyAddon
        )
    }

    /**
     * The rules are checked in order and the first match wins. Logged in with no web subscription
     * and no add-on gives true through case 3. Logged in with an active web subscription and no
     * meditation add-on gives false through case 4. Logged in with no web subscription but some
     * other add-on reaches the last line and gives false.
     */
    private fun isMeditationAvailable(
        hasActiveInAppPurchase: Boolean,
        isUserLoggedIn: Boolean,
        hasActiveWebSubscription: Boolean,
        hasActiveMeditationAddon: Boolean,
        hasAnyAddon: Boolean
    ): Boolean {

        // Checked first, so a disabled flag hides meditations even for paying users.
        if (FeatureConfig.isMeditationsEnabled.not()) return false

        if (hasActiveInAppPurchase) {
            //Case #1: Subscription via in-app purchase
            return true
        }

        // Past case 1 the in-app purchase is known to be false, so every logged-out user is
        // granted access here.
        if (!hasActiveInAppPurchase && !isUserLoggedIn) {
            // Case #2: User not authorized / No in-app subscription
            return true
        }

        if (!hasActiveWebSubscription && !hasAnyAddon) {
            // Case #3: Lead is not subscribed to anything
            return true
        }

        // Reached only by logged-in users who have a web subscription or some add-on.
        if (hasActiveWebSubscription && !hasActiveMeditationAddon) {
            // Case #4: Lead has Base Web Subscription and haven't bought Meditation addon yet
            return false
        }

        // Case #5: Other options to get through
        return hasActiveMeditationAddon
    }
}
