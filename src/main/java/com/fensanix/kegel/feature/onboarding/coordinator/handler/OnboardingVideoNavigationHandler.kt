/*
 * One step of the chain. Given the video just shown, it returns Handled with an event, or
 * NotHandled to let the next handler decide.
 */
package com.fensanix.kegel.feature.onboarding.coordinator.handler

import com.fensanix.kegel.feature.onboarding.coordinator.handler.model.OnboardingVideoNavigationHandlerResult
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType

interface OnboardingVideoNavigationHandler {
    suspend fun handle(type: OnboardingVideoType): OnboardingVideoNavigationHandlerResult
}
