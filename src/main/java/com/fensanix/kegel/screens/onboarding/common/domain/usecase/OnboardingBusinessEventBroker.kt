/*
 * Contract for publishing onboarding business events and observing them as a flow of optional
 * events.
 */
package com.fensanix.kegel.screens.onboarding.common.domain.usecase

import com.fensanix.kegel.core.onboarding.domain.model.OnboardingBusinessEvent
import kotlinx.coroutines.flow.Flow

interface OnboardingBusinessEventBroker {

    val event: Flow<OnboardingBusinessEvent?>

    suspend fun publishEvent(event: OnboardingBusinessEvent)

}
