/*
 * Routes each paywall destination one of two ways. Some go through the billing router, which gets
 * a screen-type label, transition options and success or close flags. Others go straight through
 * the wrapper to a web subscription, no-internet, billing, dark billing or hybrid dark billing
 * screen. Direct routes by id build bundles with raw string keys, so each key must match the
 * argument names of the target fragment. Several billing-router calls differ only in their label
 * and flags.
 */
package com.fensanix.kegel.framework.navigation.router.paywall

import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.choose
import com.fensanix.kegel.feature.onboarding.ui.OnboardingVideoFragmentDirections
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.router.billing.BillingRouter
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.util.navOptionsSlow
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.main.no_internet.NoInternetConnectionRetryAction
import com.fensanix.kegel.screens.profile.settings.SettingsFragmentDirections

/**
 * Holds no state of its own. Both collaborators are injected.
 */
class PaywallRouterImpl(
    private val wrapper: NavigationWrapper,
    private val billingRouter: BillingRouter
): PaywallRouter {

    override fun navigate(destination: Destination.Paywall) {
        when(destination) {
            is Destination.Paywall.WebSubscription -> wrapper.navigateSafety(
                SettingsFragmentDirections.actionSettingsFragmentToWebSubscriptionFragment(destination.url),
                navOptions
            )
            is Destination.Paywall.OnboardBillingToNoInternetConnection -> {
                // The three no-internet branches open the same fragment without navOptions and
                // differ only in the retry action. The destination's own action is forwarded under
                // argumentSuccessAction.
                wrapper.navigateSafety(
                    resId = R.id.noInternetConnectionFragment,
                    args = bundleOf(
                        "action" to NoInternetConnectionRetryAction.OnboardBillingAction,
                        "argumentSuccessAction" to destination.action
                    )
                )
            }
            is Destination.Paywall.OnboardDarkBillingToNoInternetConnection -> {
                // Opens the same no-internet screen with the dark billing retry action.
                wrapper.navigateSafety(
                    resId = R.id.noInternetConnectionFragment,
                    args = bundleOf(
                        "action" to NoInternetConnectionRetryAction.OnboardDarkBillingAction,
                        "argumentSuccessAction" to destination.action
                    )
                )
            }
            is Destination.Paywall.OnboardHybridDarkBillingToNoInternetConnection -> {
                // Opens the same no-internet screen with the hybrid dark billing retry action.
                wrapper.navigateSafety(
                    resId = R.id.noInternetConnectionFragment,
                    args = bundleOf(
                        "action" to NoInternetConnectionRetryAction.OnboardHybridDarkBillingAction,
                        "argumentSuccessAction" to destination.action
                    )
                )
            }
            is Destination.Paywall.Billing -> {
                // This is the only billing-router call whose transition depends on the
                // destination: choose picks between navOptionsSlow and navOptions based on
                // isSlowTransition. The success flag is also taken from the destination.
                billingRouter.goToBillingGraph(
                    navOptions = destination.isSlowTransition.choose(navOptionsSlow, navOptions),
                    billingScreenType = "",
                    isNeedActionAfterSuccess = destination.isNeedActionAfterSuccess
                )
            }
            is Destination.Paywall.BillingFromMainKegelTraining -> {
                // Here the success flag comes from the destination. The profile, settings and
                // premium adapter branches below hard-code it to false.
                billingRouter.goToBillingGraph(
                    navOptions = navOptions,
                    billingScreenType = "vibro training paywall",
                    isNeedActionAfterSuccess = destination.isNeedActionAfterSuccess
                )
            }
            is Destination.Paywall.BillingFromProfile -> {
                billingRouter.goToBillingGraph(
                    navOptions = navOptions,
                    billingScreenType = "profile banner paywall",
                    isNeedActionAfterSuccess = false
                )
            }
            is Destination.Paywall.BillingFromSettings -> {
                billingRouter.goToBillingGraph(
                    navOptions = navOptions,
                    billingScreenType = "settings button paywall",
                    isNeedActionAfterSuccess = false
                )
            }
            is Destination.Paywall.BillingMainPremiumAdapter -> {
                billingRouter.goToBillingGraph(
                    navOptions = navOptions,
                    billingScreenType = "vibro training banner paywall",
                    isNeedActionAfterSuccess = false
                )
            }
            is Destination.Paywall.NonCloseDarkBillingFromSignInNoSubscriptionScreen -> {
                // Opens dark billing directly by id. The destination's isHandlingClose is stored
                // under closeIconVisibility, the same key the hybrid branch uses next.
                wrapper.navigateSafety(
                    resId = R.id.darkBillingFragment,
                    args = bundleOf("closeIconVisibility" to destination.isHandlingClose),
                    navOptions = navOptionsSlow
                )
            }
            is Destination.Paywall.NonCloseHybridDarkBillingFromSignInNoSubscriptionScreen -> {
                wrapper.navigateSafety(
                    resId = R.id.hybridDarkBillingFragment,
                    args = bundleOf("closeIconVisibility" to destination.isHandlingClose),
                    navOptions = navOptionsSlow
                )
            }
            is Destination.Paywall.BillingFromSignInNoSubscriptionScreen -> {
                // This is the only billing-router call that forwards isHandlingClose, and it
                // always requests an action after success.
                billingRouter.goToBillingGraph(
                    navOptions = navOptions,
                    billingScreenType = "sign in get subscription paywall",
                    isHandlingClose = destination.isHandlingClose,
                    isNeedActionAfterSuccess = true
                )
            }
            is Destination.Paywall.NonCloseBilling -> {
                // Skips the billing router and fills the billing fragment's bundle itself. Close
                // visibility comes from the destination, action after success is fixed to true,
                // and the label is onboarding paywall.
                wrapper.navigateSafety(
                    resId = R.id.billingFragment,
                    args = bundleOf(
                        "key_close_visibility" to destination.isHandlingClose,
                        "key_action_after_success" to true,
                        "key_billing_screen_type" to "onboarding paywall"
                    ),
                    navOptions = navOptionsSlow
                )
            }
            is Destination.Paywall.NonCloseDarkBilling -> {
                // This branch and the next open dark and hybrid dark billing through generated
                // actions from the onboarding video fragment. Both pass the destination's
                // isHandlingClose and use navOptionsSlow.
                wrapper.navigateSafety(
                    OnboardingVideoFragmentDirections.actionOnboardingVideoFragmentToDarkBillingFragment(
                        destination.isHandlingClose
                    ),
                    navOptionsSlow
                )
            }
            is Destination.Paywall.NonCloseHybridDarkBilling -> {
                wrapper.navigateSafety(
                    OnboardingVideoFragmentDirections.actionOnboardingVideoFragmentToHybridDarkBillingFragment(
                        destination.isHandlingClose
                    ),
                    navOptionsSlow
                )
            }
            // Passes neither isNeedActionAfterSuccess nor isHandlingClose, so both take
            // goToBillingGraph's default values.
            Destination.Paywall.BillingFromAllExercises -> {
                billingRouter.goToBillingGraph(
                    navOptions = navOptions,
                    billingScreenType = "all exercises"
                )
            }
        }
    }
}
