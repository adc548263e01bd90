/*
 * Backs the screen shown after sign-in when no subscription is found. It exposes a view state
 * saying whether any add-on is active, and a one-shot stream of navigation events that picks the
 * next billing screen. Loading starts in init. onScreenCreated and showNextScreen act differently
 * only for the onboarding source: that path marks onboarding as finished, and an existing
 * subscription stops navigation.
 */
package com.fensanix.kegel.feature.signin.nosubscription.presenter

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.base.billing.BillingScreenType
import com.fensanix.kegel.core.addons.domain.usecase.HasAnyActiveAddonsUseCase
import com.fensanix.kegel.domain.usecase.purchase.GetBillingScreenTypeUseCase
import com.fensanix.kegel.domain.usecase.settings.UserFirstTimeLaunchStateUseCase
import com.fensanix.kegel.domain.usecase.subscription.HasAnyActiveSubscriptionUseCase
import com.fensanix.kegel.feature.signin.nosubscription.analytics.SignInNoSubscriptionAnalyticsSender
import com.fensanix.kegel.feature.signin.nosubscription.presenter.model.NavigationEvent
import com.fensanix.kegel.feature.signin.nosubscription.presenter.model.SignInNoSubscriptionViewState
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.OnboardingFeatureFinishedStateUseCase
import com.fensanix.kegel.screens.signin.SuccessSignAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SignInNoSubscriptionViewModel(
    private val hasAnyActiveAddonsUseCase: HasAnyActiveAddonsUseCase,
    private val signInNoSubscriptionAnalyticsSender: SignInNoSubscriptionAnalyticsSender,
    private val getBillingScreenTypeUseCase: GetBillingScreenTypeUseCase,
    private val hasAnyActiveSubscriptionUseCase: HasAnyActiveSubscriptionUseCase,
    private val userFirstTimeLaunchStateUseCase: UserFirstTimeLaunchStateUseCase,
    private val onboardingFeatureFinishedStateUseCase: OnboardingFeatureFinishedStateUseCase,
) : BaseViewModel() {
    private val _viewState = MutableStateFlow(SignInNoSubscriptionViewState.initial)
    val viewState: StateFlow<SignInNoSubscriptionViewState> get() = _viewState.asStateFlow()

    /**
     * A default Channel is rendezvous, so send in showNextScreen suspends until the UI collects.
     * Each event reaches a single collector and is not replayed to later collectors.
     */
    private val _event = Channel<NavigationEvent>()
    val event: Flow<NavigationEvent> get() = _event.receiveAsFlow()

    init {
        loadData()
    }

    fun onScreenCreated(source: SuccessSignAction) {
        // Only the onboarding source updates the first-launch and onboarding-finished state; every
        // other source returns without doing anything.
        if (source != SuccessSignAction.ONBOARDING) return
        viewModelScope.launch {
            userFirstTimeLaunchStateUseCase.updateState()
            onboardingFeatureFinishedStateUseCase.updateOnboardingStateAsFinishedFromNoSubs()
        }
    }


    fun showNextScreen(source: SuccessSignAction) {
        viewModelScope.launch {
            // Sources other than onboarding always get Billing(true), and no subscription check is
            // made.
            val event = if (source != SuccessSignAction.ONBOARDING) {
                NavigationEvent.Billing(true)
            } else {
                val subExist = hasAnyActiveSubscriptionUseCase.invoke()
                // With an active subscription, only the onboarding state is updated and the
                // coroutine returns before send, so no navigation event is emitted.
                if (subExist) {
                    onboardingFeatureFinishedStateUseCase.updateOnboardingStateAsFinishedFromNoSubsFinished()
                    return@launch
                }
                // Trial or Trial_Payfull maps to NonCloseDarkBilling, Base_V2 maps to
                // NonCloseHybridDarkBilling, and any other type maps to NonCloseBilling.
                when (getBillingScreenTypeUseCase()) {
                    BillingScreenType.Trial, BillingScreenType.Trial_Payfull -> NavigationEvent.NonCloseDarkBilling(
                        true
                    )

                    BillingScreenType.Base_V2 -> {
                        NavigationEvent.NonCloseHybridDarkBilling(true)
                    }

                    else -> NavigationEvent.NonCloseBilling(true)
                }
            }
            _event.send(event)
        }
    }

    /**
     * This runs from init, so viewState holds the initial hasBought value until the use case
     * returns and the copy replaces it.
     */
    private fun loadData() {
        viewModelScope.launch {
            val hasBought = hasAnyActiveAddonsUseCase()
            _viewState.update { state -> state.copy(hasBought = hasBought) }
        }
    }

    /**
     * Nothing in this view model calls this, so the screen has to invoke it itself.
     */
    fun sendScreenShownEvent() {
        signInNoSubscriptionAnalyticsSender.noSubscriptionShown()
    }
}
