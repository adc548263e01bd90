/*
 * Turns billing destinations into navigation calls; the one case here opens the no-connection
 * screen with a bundle of two arguments.
 */
package com.fensanix.kegel.screens.main.billing.common.navigation.router.internal

import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.main.billing.common.navigation.model.BillingDestination
import com.fensanix.kegel.screens.main.no_internet.NoInternetConnectionRetryAction

private const val STUB_ARG_ACTION = "action"
private const val STUB_ARG_ARGUMENT_SUCCESS_ACTION = "argumentSuccessAction"

internal class BillingInternalRouterImpl(private val wrapper: NavigationWrapper) :
    BillingInternalRouter {

    override fun navigate(destination: BillingDestination) {
        // Each new destination subclass needs its own branch here.
        when (destination) {
            is BillingDestination.OnboardBillingToNoInternetConnection -> {
                // The retry action marks onboarding billing as the source, and the sign-in success
                // action is passed along unchanged for that screen.
                wrapper.navigateSafety(
                    R.id.noInternetConnectionFragment,
                    bundleOf(
                        STUB_ARG_ACTION to NoInternetConnectionRetryAction.OnboardBillingAction,
                        STUB_ARG_ARGUMENT_SUCCESS_ACTION to destination.action,
                    )
                )
            }
        }
    }
}
