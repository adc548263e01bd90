/*
 * Asks each handler in list order and stops at the first one that returns Handled. Handlers after
 * that one are not called. If the list is empty or every handler returns NotHandled, the result is
 * Undefined, so callers must expect that event.
 */
package com.fensanix.kegel.feature.onboarding.coordinator.handler

import com.fensanix.kegel.feature.onboarding.coordinator.handler.model.OnboardingVideoNavigationHandlerResult
import com.fensanix.kegel.feature.onboarding.coordinator.model.OnboardingVideoNavigationEvent
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType

class OnboardingVideoNavigationHandlerChain(
    private val handlers: List<OnboardingVideoNavigationHandler>,
) {
    // The first handler that handles the type provides the event.
    suspend fun handle(type: OnboardingVideoType): OnboardingVideoNavigationEvent =
        handlers
            .firstNotNullOfOrNull {
                // firstNotNullOfOrNull is inline, which is what allows this suspending handle call
                // inside its lambda.
                when (val result = it.handle(type)) {
                    is OnboardingVideoNavigationHandlerResult.Handled -> {
                        result.event
                    }

                    // Mapping NotHandled to null is what makes firstNotNullOfOrNull move on to the
                    // next handler. For example, EnjoyLoveLife skips the inner handler and reaches
                    // whichever handler follows it.
                    OnboardingVideoNavigationHandlerResult.NotHandled -> {
                        null
                    }
                }
            } ?: OnboardingVideoNavigationEvent.Undefined
}
