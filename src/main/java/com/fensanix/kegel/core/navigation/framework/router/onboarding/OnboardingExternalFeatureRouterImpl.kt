/*
 * Handles the onboarding feature's outward navigation: one sign-in route and five paywall routes,
 * each a single navigateSafety call on the injected NavigationWrapper. Sign-in uses the regular
 * navOptions, while every paywall route uses navOptionsSlow. Four paywall routes use generated
 * Directions actions, split by whether they leave from the video onboarding fragment or the main
 * onboarding fragment, and each passes true as its only argument. The plain billing route
 * navigates by destination id with a hand-built bundle instead.
 */
package com.fensanix.kegel.core.navigation.framework.router.onboarding

import androidx.core.os.bundleOf

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.onboarding.common.navigation.router.external.OnboardingExternalFeatureRouter
import com.fensanix.kegel.feature.onboarding.ui.OnboardingVideoFragmentDirections
import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.util.navOptionsSlow
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.onboarding.main.ui.OnboardingMainFragmentDirections
import com.fensanix.kegel.screens.signin.SuccessSignAction

class OnboardingExternalFeatureRouterImpl(
    private val wrapper: NavigationWrapper
) : OnboardingExternalFeatureRouter {

    /**
     * Arguments follow the generated action's order: destination SignIn, the supplied email,
     * ONBOARDING as the post-success action and the Default auth type.
     */
    override fun openSignIn(email: String) {
        wrapper.navigateSafety(
            directions = OnboardingMainFragmentDirections.actionBillingFragmentToSinginGraph(
                SignInDestination.SignIn,
                email,
                SuccessSignAction.ONBOARDING,
                AuthType.Default
            ),
            navOptions = navOptions
        )
    }

    override fun openNonCloseDarkBilling() {
        wrapper.navigateSafety(
            directions = OnboardingVideoFragmentDirections.actionOnboardingVideoFragmentToDarkBillingFragment(
                true
            ),
            navOptions = navOptionsSlow
        )
    }

    override fun openNonCloseHybridDarkBilling() {
        wrapper.navigateSafety(
            directions = OnboardingVideoFragmentDirections.actionOnboardingVideoFragmentToHybridDarkBillingFragment(
                true
            ),
            navOptions = navOptionsSlow
        )
    }

    /**
     * These arguments are not type-checked, so the three bundle keys must match exactly what
     * billingFragment reads; a misspelled key would not reach that screen.
     */
    override fun openNonCloseBilling() {
        wrapper.navigateSafety(
            resId = R.id.billingFragment,
            args = bundleOf(
                "key_close_visibility" to true,
                "key_action_after_success" to true,
                "key_billing_screen_type" to "onboarding paywall"
            ),
            navOptions = navOptionsSlow
        )
    }

    /**
     * Same pair as the two video-screen routes above, but built from
     * OnboardingMainFragmentDirections, so these actions belong to the main onboarding screen.
     */
    override fun openAutoSignInNonCloseDarkBilling() {
        wrapper.navigateSafety(
            directions = OnboardingMainFragmentDirections.actionOnboardingMainFragmentToDarkBillingFragment(
                true
            ),
            navOptions = navOptionsSlow
        )
    }

    override fun openAutoSignInNonCloseHybridDarkBilling() {
        wrapper.navigateSafety(
            directions = OnboardingMainFragmentDirections.actionOnboardingMainFragmentToHybridDarkBillingFragment(
                true
            ),
            navOptions = navOptionsSlow
        )
    }
}
