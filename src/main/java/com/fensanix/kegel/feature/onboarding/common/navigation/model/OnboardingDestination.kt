/*
 * Defines the closed set of onboarding navigation targets, which allows exhaustive when checks.
 * Only OnboardingVideo carries data, the video type to show; the other three are singletons.
 */
package com.fensanix.kegel.feature.onboarding.common.navigation.model

import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType

sealed class OnboardingDestination {
    data object StartOnboardingVideo : OnboardingDestination()
    data object StartOnboardingVideoFromAutologin : OnboardingDestination()
    data class OnboardingVideo(val screenType: OnboardingVideoType) : OnboardingDestination()
    data object AutologinSuccess : OnboardingDestination()
}
