package com.fensanix.kegel.core.onboarding.domain

import com.fensanix.kegel.core.onboarding.domain.model.OnboardingBusinessEvent
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingBusinessEventBroker
import kotlinx.coroutines.flow.Flow

class OnboardingBusinessEventSubscriber(
    private val broker: OnboardingBusinessEventBroker
) {
    /**
     * Each access returns the broker's flow as is; nothing is cached or transformed here.
     */
    val event: Flow<OnboardingBusinessEvent>
        get() = broker.event
}
