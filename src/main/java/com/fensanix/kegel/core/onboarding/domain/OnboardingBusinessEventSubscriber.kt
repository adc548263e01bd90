package com.fensanix.kegel.core.onboarding.domain

import com.fensanix.kegel.core.onboarding.domain.model.OnboardingBusinessEvent
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingBusinessEventBroker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class OnboardingBusinessEventSubscriber(
    private val broker: OnboardingBusinessEventBroker
) {
    /**
     * Each access returns the broker's flow without its empty (null) state; nothing is cached here.
     */
    val event: Flow<OnboardingBusinessEvent>
        get() = broker.event.filterNotNull()
}
