/*
 * Turns each Auth destination into a call on the NavigationWrapper. Some cases use a raw graph id
 * with a hand-built bundle, and others use a generated action. Bundle keys such as
 * "isAfterSignIn", "email" and "signInDestination" must match the argument names the target
 * screens declare, because nothing checks them at compile time. Most actions start from the
 * enter-email screen and share navOptions. The sign-in success case instead enters onboarding with
 * stack-clearing options.
 */
package com.fensanix.kegel.framework.navigation.router.auth

import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.signin.enteremail.ui.EnterEmailFragmentDirections
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.util.getNavOptionsWithClearStack
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.signin.check_email.CheckEmailFragmentDirections

class AuthRouterImpl(
    private val wrapper: NavigationWrapper,
) : AuthRouter {

    override fun navigate(destination: Destination.Auth) {
        when (destination) {
            is Destination.Auth.RateDifficultyFromSignUpScreen -> {
                // Navigates by destination id with no arguments and no navOptions, so this case is
                // not tied to one source action.
                wrapper.navigateSafety(R.id.rateDifficultyFragment)
            }

            is Destination.Auth.SignInSuccessOpenProof -> {
                // Opens the onboarding graph with isAfterSignIn set to true. It uses options from
                // getNavOptionsWithClearStack for onboardingMainFragment instead of the shared
                // navOptions.
                wrapper.navigateSafety(
                    R.id.onboarding_graph,
                    bundleOf(
                        "isAfterSignIn" to true
                    ),
                    getNavOptionsWithClearStack(R.id.onboardingMainFragment)
                )
            }

            is Destination.Auth.CheckEmailScreen -> {
                // Unlike the other EnterEmail actions, no navOptions are passed here, so default
                // options apply. The generated EnterEmail directions carry no check-email action,
                // so the graph's action id is used with the check-email screen's arguments.
                wrapper.navigateSafety(
                    R.id.action_enterEmailFragment_to_checkEmailFragment,
                    bundleOf(
                        "email" to destination.email,
                        "signInDestination" to destination.signInDestination
                    )
                )
            }

            is Destination.Auth.CheckEmailDialog -> {
                // Starts from the check-email screen and passes no navOptions, so the dialog opens
                // with default options.
                wrapper.navigateSafety(
                    CheckEmailFragmentDirections.actionCheckEmailFragmentToNoEmailDialog(),
                )
            }

            is Destination.Auth.SignInCongratsScreen -> {
                wrapper.navigateSafety(
                    EnterEmailFragmentDirections.actionEnterEmailFragmentToSignInCongratsFragment(),
                    navOptions
                )
            }

            is Destination.Auth.SignUpCongratsScreen -> {
                wrapper.navigateSafety(
                    EnterEmailFragmentDirections.actionEnterEmailFragmentToSignUpCongratsFragment(),
                    navOptions
                )
            }

            is Destination.Auth.SignInNoSubscriptionScreen -> {
                // Only source is forwarded to the no-subscription screen.
                wrapper.navigateSafety(
                    EnterEmailFragmentDirections.actionEnterEmailFragmentToSignInNoSubscriptionFragment(
                        destination.source
                    ),
                    navOptions
                )
            }

            is Destination.Auth.SignInFailedScreen -> {
                // The generated action takes its arguments by position, so the order must stay
                // source, failureName, failureReason.
                wrapper.navigateSafety(
                    EnterEmailFragmentDirections.actionEnterEmailFragmentToSignInFailedFragment(
                        destination.source,
                        destination.failureName,
                        destination.failureReason
                    ),
                    navOptions
                )
            }
        }
    }
}
