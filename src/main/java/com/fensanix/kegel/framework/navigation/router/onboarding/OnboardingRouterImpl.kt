/*
 * Maps each onboarding destination to a single call on the navigation wrapper. Two branches use
 * generated actions from the onboarding main fragment, so they expect that fragment to be current.
 * The other three navigate by destination id with a bundle. Proof and goal selection build their
 * bundle from generated Args classes, which keeps the keys in step with the fragments' declared
 * arguments. The two video branches use navOptionsSlow, and the rest use navOptions.
 */
package com.fensanix.kegel.framework.navigation.router.onboarding

import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType
import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.util.navOptionsSlow
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.onboarding.OnboardingSelectGoalFragmentArgs
import com.fensanix.kegel.screens.onboarding.ProofFragmentArgs
import com.fensanix.kegel.screens.onboarding.main.ui.OnboardingMainFragmentDirections
import com.fensanix.kegel.screens.signin.SuccessSignAction

class OnboardingRouterImpl(
    private val wrapper: NavigationWrapper
): OnboardingRouter {

    override fun navigate(destination: Destination.Onboarding) {
        when(destination) {
            is Destination.Onboarding.SignIn -> {
                // Enters the sign-in graph in sign-in mode. It carries the destination's email,
                // the ONBOARDING success action and the default auth type.
                wrapper.navigateSafety(
                    OnboardingMainFragmentDirections.actionBillingFragmentToSinginGraph(
                        SignInDestination.SignIn,
                        destination.email,
                        SuccessSignAction.ONBOARDING,
                        AuthType.Default
                    ),
                    navOptions
                )
            }
            // The first video always uses the FollowTrainingPlan type. Later videos take their
            // type from the destination in the next branch.
            Destination.Onboarding.StartOnboardingVideo -> {
                wrapper.navigateSafety(
                    OnboardingMainFragmentDirections.actionOnboardingMainFragmentToOnboardingVideoFragment(OnboardingVideoType.FollowTrainingPlan),
                    navOptionsSlow
                )
            }
            is Destination.Onboarding.OnboardingVideo -> {
                // No Args class is used here, so the raw key screenType must match the argument
                // name the video fragment declares.
                wrapper.navigateSafety(
                    resId = R.id.onboardingVideoFragment,
                    args = bundleOf(
                        "screenType" to destination.screenType
                    ),
                    navOptions = navOptionsSlow
                )
            }
            is Destination.Onboarding.ProofScreen -> wrapper.navigateSafety(
                resId = R.id.proofFragment,
                args = ProofFragmentArgs(destination.proof, destination.isBackActive).toBundle(),
                navOptions = navOptions
            )
            is Destination.Onboarding.SelectGoalScreen -> wrapper.navigateSafety(
                resId = R.id.onboardingSelectGoalFragment,
                args = OnboardingSelectGoalFragmentArgs(destination.isBackEnabled).toBundle(),
                navOptions = navOptions
            )
        }
    }
}
