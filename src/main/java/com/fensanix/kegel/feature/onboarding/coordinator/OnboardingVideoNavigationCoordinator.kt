/*
 * Contract for deciding what happens after a given onboarding video finishes. It is suspending so
 * implementations can query state before answering.
 */
package com.fensanix.kegel.feature.onboarding.coordinator

import com.fensanix.kegel.feature.onboarding.coordinator.model.OnboardingVideoNavigationEvent
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType

interface OnboardingVideoNavigationCoordinator {
    suspend fun getNextEvent(type: OnboardingVideoType): OnboardingVideoNavigationEvent
}
