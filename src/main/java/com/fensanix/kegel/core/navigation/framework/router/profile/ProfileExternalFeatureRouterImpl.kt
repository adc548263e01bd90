/*
 * Routes outward from the profile screen. Four routes are navigateSafety calls built from
 * ProfileFragmentDirections, while billing goes through the shared goToBillingGraph helper. The
 * sign-in and register routes pass PROFILE as the post-success action, and every route except
 * sign-in uses the standard navOptions.
 */
package com.fensanix.kegel.core.navigation.framework.router.profile

import com.fensanix.kegel.core.navigation.helper.billing.goToBillingGraph
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.profile.ProfileFragmentDirections
import com.fensanix.kegel.screens.profile.common.navigation.router.external.ProfileExternalFeatureRouter
import com.fensanix.kegel.screens.signin.SuccessSignAction

class ProfileExternalFeatureRouterImpl(
    private val wrapper: NavigationWrapper,
) : ProfileExternalFeatureRouter {

    override fun openWorkoutReminders() {
        wrapper.navigateSafety(
            directions = ProfileFragmentDirections.actionProfileFragmentToRemindersGraph(
                isTooltip = false
            ),
            navOptions = navOptions
        )
    }

    /**
     * Forwards currentLevel unchanged as the difficulty graph's argument; no range check happens
     * here.
     */
    override fun openChangeDifficultyLevel(currentLevel: Int) {
        wrapper.navigateSafety(
            directions = ProfileFragmentDirections.actionProfileFragmentToDifficultyGraph(currentLevel),
            navOptions = navOptions
        )
    }

    /**
     * No navOptions are given, so navigateSafety's no-options behavior applies, the same as the
     * plan router's create-account dialog.
     */
    override fun openSignIn() {
        wrapper.navigateSafety(
            directions = ProfileFragmentDirections
                .actionProfileFragmentToSignInAccountDialog(SuccessSignAction.PROFILE)
        )
    }

    override fun openChooseRegisterType() {
        wrapper.navigateSafety(
            directions = ProfileFragmentDirections.actionProfileFragmentToChooseRegisterType(
                isBack = true,
                action = SuccessSignAction.PROFILE,
            ),
            navOptions = navOptions
        )
    }

    /**
     * Same helper and arguments as the meditations router, apart from the screen type string.
     */
    override fun openBilling() {
        goToBillingGraph(
            navigationWrapper = wrapper,
            navOptions = navOptions,
            billingScreenType = "profile banner paywall",
            false,
        )
    }

}
