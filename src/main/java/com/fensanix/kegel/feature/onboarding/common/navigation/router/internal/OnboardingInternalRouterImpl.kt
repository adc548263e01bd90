/*
 * Turns each OnboardingDestination into one navigateSafety call on the NavigationWrapper, always
 * with navOptionsSlow. The two start-video routes and the autologin-success route use generated
 * direction actions. Those actions are tied to a source fragment, so each route fits a specific
 * current screen. The route between videos instead targets the video fragment by its destination
 * id. It passes the video type in a bundle under the key "screenType", so one route serves every
 * step of the video sequence.
 */
package com.fensanix.kegel.feature.onboarding.common.navigation.router.internal

import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.autologin.ui.AutologinSuccessFragmentDirections
import com.fensanix.kegel.feature.onboarding.common.navigation.model.OnboardingDestination
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType
import com.fensanix.kegel.framework.navigation.util.navOptionsSlow
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.onboarding.main.ui.OnboardingMainFragmentDirections

class OnboardingInternalRouterImpl(
    private val wrapper: NavigationWrapper,
) : OnboardingInternalRouter {
    override fun navigate(destination: OnboardingDestination) {
        when (destination) {
            // Action from the main onboarding fragment. The first video is always
            // FollowTrainingPlan, whatever led here.
            OnboardingDestination.StartOnboardingVideo ->
                wrapper.navigateSafety(
                    OnboardingMainFragmentDirections.actionOnboardingMainFragmentToOnboardingVideoFragment(
                        OnboardingVideoType.FollowTrainingPlan,
                    ),
                    navOptionsSlow,
                )

            is OnboardingDestination.OnboardingVideo ->
                wrapper.navigateSafety(
                    R.id.onboardingVideoFragment,
                    bundleOf(
                        "screenType" to destination.screenType,
                    ),
                    navOptionsSlow,
                )

            // Same first video as StartOnboardingVideo, but the action starts from the autologin
            // success fragment. Use it only while that screen is current.
            OnboardingDestination.StartOnboardingVideoFromAutologin ->
                wrapper.navigateSafety(
                    AutologinSuccessFragmentDirections.actionAutologinSuccessFragmentToOnboardingVideoFragment(
                        OnboardingVideoType.FollowTrainingPlan,
                    ),
                    navOptionsSlow,
                )

            // Moves from the main onboarding fragment to the autologin success screen, with no
            // arguments.
            OnboardingDestination.AutologinSuccess ->
                wrapper.navigateSafety(
                    OnboardingMainFragmentDirections.actionOnboardingMainFragmentToAutologinSuccessFragment(),
                    navOptionsSlow,
                )
        }
    }
}
