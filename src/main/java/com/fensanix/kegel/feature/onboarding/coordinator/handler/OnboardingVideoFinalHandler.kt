/*
 * Decides the step after the video sequence, ignoring which video type it is given. If the user
 * has any active subscription, the event is Complete. Otherwise the billing screen type picks
 * which router call to offer inside a ShowNext event. It always returns Handled, so any handler
 * placed after it in a chain is never reached.
 */
package com.fensanix.kegel.feature.onboarding.coordinator.handler

import com.fensanix.kegel.base.billing.BillingScreenType
import com.fensanix.kegel.domain.usecase.purchase.GetBillingScreenTypeUseCase
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.feature.onboarding.common.navigation.router.external.OnboardingExternalFeatureRouter
import com.fensanix.kegel.feature.onboarding.coordinator.handler.model.OnboardingVideoNavigationHandlerResult
import com.fensanix.kegel.feature.onboarding.coordinator.model.OnboardingVideoNavigationEvent
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType

class OnboardingVideoFinalHandler(
    private val externalFeatureRouter: OnboardingExternalFeatureRouter,
    private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
    private val getBillingScreenTypeUseCase: GetBillingScreenTypeUseCase,
) : OnboardingVideoNavigationHandler {
    override suspend fun handle(type: OnboardingVideoType): OnboardingVideoNavigationHandlerResult {
        // Checked first, so the billing screen type is never looked up for a subscribed user.
        if (hasAnyActiveSubscriptionUseCase.invoke()) {
            return OnboardingVideoNavigationHandlerResult.Handled(
                event = OnboardingVideoNavigationEvent.Complete,
            )
        }
        // A bound function reference, not a call. The router opens billing only when whoever
        // consumes the ShowNext event invokes it.
        val billingOpener =
            when (getBillingScreenTypeUseCase.invoke()) {
                // Both trial variants share the dark billing screen.
                BillingScreenType.Trial,
                BillingScreenType.Trial_Payfull,
                -> externalFeatureRouter::openNonCloseDarkBilling

                // Only Base_V2 gets the hybrid dark screen. Every other type, including any added
                // later, falls to the plain non-close billing screen.
                BillingScreenType.Base_V2 -> externalFeatureRouter::openNonCloseHybridDarkBilling

                else -> externalFeatureRouter::openNonCloseBilling
            }
        return OnboardingVideoNavigationHandlerResult.Handled(
            event = OnboardingVideoNavigationEvent.ShowNext(billingOpener),
        )
    }
}
