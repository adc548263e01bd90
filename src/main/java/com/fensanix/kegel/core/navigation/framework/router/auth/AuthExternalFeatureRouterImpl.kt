/*
 * Turns each outward move of the sign-in feature into one request on the shared NavigationWrapper,
 * or into a call to the billing or reminders graph helper that receives the same wrapper. Forward
 * moves navigate by destination id or by a generated direction with chosen nav options. The return
 * methods pop the stack toward a known screen. No state is kept beyond the wrapper.
 */
package com.fensanix.kegel.core.navigation.framework.router.auth

import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.core.navigation.helper.billing.goToBillingGraph
import com.fensanix.kegel.core.navigation.helper.reminders.goToWorkoutRemindersGraph
import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.feature.signin.common.navigation.router.external.AuthExternalFeatureRouter
import com.fensanix.kegel.framework.navigation.util.getNavOptionsWithClearStack
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.util.navOptionsSlow
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.profile.ProfileFragmentDirections
import com.fensanix.kegel.screens.signin.SuccessSignAction

/**
 * Bundle key under which returnToOnboarding passes true; the onboarding destination has to read
 * this same key to see the flag.
 */
private const val IS_AFTER_SIGN_IN_ARG = "isAfterSignIn"

class AuthExternalFeatureRouterImpl(private val wrapper: NavigationWrapper) :
    AuthExternalFeatureRouter {

    /**
     * Delegates to the reminders graph helper with this wrapper and a fixed true flag.
     */
    override fun openWorkoutReminders() = goToWorkoutRemindersGraph(wrapper, true)
    override fun returnToProfile() {
        wrapper.popBackStackWhile(R.id.profileFragment)
    }

    /**
     * SignUp is fixed as the sign-in destination, while the success action and auth type pass
     * through unchanged.
     */
    override fun openSignUpFromProfile(action: SuccessSignAction, authType: AuthType) {
        wrapper.navigateSafety(
            ProfileFragmentDirections.actionChooseRegisterTypeToSinginGraph(
                SignInDestination.SignUp,
                action,
                authType
            ),
            navOptions
        )
    }

    override fun returnToPlan() {
        wrapper.popBackStackWhile(R.id.planFragment)
    }

    override fun openRateDifficulty() {
        wrapper.navigateSafety(
            resId = R.id.rateDifficultyFragment
        )
    }

    /**
     * Enters the onboarding graph with the after-sign-in flag and nav options from
     * getNavOptionsWithClearStack for onboardingMainFragment.
     */
    override fun returnToOnboarding() {
        wrapper.navigateSafety(
            resId = R.id.onboarding_graph,
            args = bundleOf(IS_AFTER_SIGN_IN_ARG to true),
            navOptions = getNavOptionsWithClearStack(R.id.onboardingMainFragment)
        )
    }

    /**
     * isHandlingClose goes into the close-visibility key, the action-after-success key is always
     * true, and the screen type is the onboarding paywall.
     */
    override fun openNonCloseBilling(isHandlingClose: Boolean) {
        wrapper.navigateSafety(
            resId = R.id.billingFragment,
            args = bundleOf(
                "key_close_visibility" to isHandlingClose,
                "key_action_after_success" to true,
                "key_billing_screen_type" to "onboarding paywall"
            ),
            navOptions = navOptionsSlow
        )
    }

    /**
     * Unlike the other billing routes, this goes through the shared billing graph helper, passing
     * the sign-in paywall label, the close flag and a fixed true by position.
     */
    override fun openNoSubsBilling(isHandlingClose: Boolean) {
        goToBillingGraph(
            navigationWrapper = wrapper,
            navOptions,
            "sign in get subscription paywall",
            isHandlingClose,
            true
        )
    }

    override fun openNoSubsNonCloseDarkBilling(isHandlingClose: Boolean) {
        wrapper.navigateSafety(
            resId = R.id.darkBillingFragment,
            args = bundleOf("closeIconVisibility" to isHandlingClose),
            navOptions = navOptionsSlow
        )
    }

    /**
     * Uses the same bundle key and slow options as the dark billing route; only the destination id
     * differs.
     */
    override fun openNoSubsNonCloseHybridDarkBilling(isHandlingClose: Boolean) {
        wrapper.navigateSafety(
            R.id.hybridDarkBillingFragment,
            args = bundleOf("closeIconVisibility" to isHandlingClose),
            navOptions = navOptionsSlow
        )
    }
}
