/*
 * Models the login result on the onboarding start screen. NotInitialized, Loading and Success
 * carry no data, NoWiFi wraps a NoWiFiViewState, and Failed and NoSubscription keep the userId
 * with the result.
 */
package com.fensanix.kegel.screens.onboarding.main.presentation.model.login

import com.fensanix.kegel.nowifi.view.model.NoWiFiViewState

sealed class OnboardingStartLoginState {
    data object NotInitialized : OnboardingStartLoginState()

    data object Loading : OnboardingStartLoginState()

    data object Success : OnboardingStartLoginState()

    data class NoWiFi(val state: NoWiFiViewState) : OnboardingStartLoginState()

    data class Failed(
        val state: OnboardingStartLoginFailState,
        val userId: String
    ) : OnboardingStartLoginState()

    data class NoSubscription(val userId: String) : OnboardingStartLoginState()
}
