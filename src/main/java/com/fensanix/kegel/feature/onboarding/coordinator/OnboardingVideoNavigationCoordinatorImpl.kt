/*
 * Implements the coordinator by passing every request straight to the handler chain. The order of
 * handlers in that chain alone decides the resulting event; no state or fallback is added here.
 */
package com.fensanix.kegel.feature.onboarding.coordinator

import com.fensanix.kegel.feature.onboarding.coordinator.handler.OnboardingVideoNavigationHandlerChain
import com.fensanix.kegel.feature.onboarding.coordinator.model.OnboardingVideoNavigationEvent
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType

class OnboardingVideoNavigationCoordinatorImpl(
    private val onboardingVideoNavigationHandlerChain: OnboardingVideoNavigationHandlerChain,
) : OnboardingVideoNavigationCoordinator {
    override suspend fun getNextEvent(type: OnboardingVideoType): OnboardingVideoNavigationEvent =
        onboardingVideoNavigationHandlerChain.handle(type)
}
