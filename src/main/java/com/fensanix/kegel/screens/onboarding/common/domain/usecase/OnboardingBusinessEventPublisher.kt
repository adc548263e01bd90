/*
 * Turns onboarding outcomes into broker events: finishing publishes Finished, interruption
 * publishes Interrupted, and each call suspends until publishEvent returns.
 */
package com.fensanix.kegel.screens.onboarding.common.domain.usecase

import com.fensanix.kegel.core.onboarding.domain.model.OnboardingBusinessEvent

class OnboardingBusinessEventPublisher(
    private val broker: OnboardingBusinessEventBroker,
) {

    suspend fun onOnboardingFinished() {
        broker.publishEvent(OnboardingBusinessEvent.Finished)
    }

    suspend fun onOnboardingInterrupted() {
        broker.publishEvent(OnboardingBusinessEvent.Interrupted)
    }
}
