/*
 * Decides where goal selection leads once the user continues. A user with an active subscription
 * has onboarding marked as finished and gets no event. Anyone else is sent a billing navigation
 * event whose kind follows the billing screen type.
 */
package com.fensanix.kegel.screens.onboarding.select.presentation.model

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.billing.BillingScreenType
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class OnboardingSelectGoalViewModel(
    private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
    private val onboardingFeatureFinishedStateUseCase: OnboardingFeatureFinishedStateUseCase,
) : BaseViewModel() {

    /**
     * Channel() has no buffer, so send suspends until a collector of event takes the value.
     * receiveAsFlow hands each event to only one collector.
     */
    private val _event: Channel<SelectGoalNavigationEvent> = Channel()
    val event: Flow<SelectGoalNavigationEvent>
        get() = _event.receiveAsFlow()

    fun showNextScreen(billingScreenType: BillingScreenType) {
        viewModelScope.launch {
            val isUserHasActiveSubscription = hasAnyActiveSubscriptionUseCase()
            if (isUserHasActiveSubscription) {
                onboardingFeatureFinishedStateUseCase.updateOnboardingStateAsFinishedFromSelectGoal()
            } else {
                // Trial and Trial_Payfull map to the dark billing event and Base_V2 to the hybrid
                // dark one. Any other type gets the plain event, and all of them pass true.
                _event.send(
                    when (billingScreenType) {
                        BillingScreenType.Trial, BillingScreenType.Trial_Payfull ->
                            SelectGoalNavigationEvent.NonCloseDarkBilling(true)
                        BillingScreenType.Base_V2 ->
                            SelectGoalNavigationEvent.NonCloseHybridDarkBilling(true)
                        else -> SelectGoalNavigationEvent.NonCloseBilling(true)
                    }
                )
            }
        }
    }
}
