/*
 * One-shot commands the onboarding start screen sends out. They start onboarding or sign-in, show
 * success or a notification dialog, or open one of three billing variants.
 */
package com.fensanix.kegel.screens.onboarding.main.presentation.model

sealed class OnboardingStartEvent {
    data object StartOnboardingFlow : OnboardingStartEvent()

    data object StartSignInFlow : OnboardingStartEvent()

    data object ShowAutoSignInSuccess : OnboardingStartEvent()

    data object ShowNotificationsPermissionDialog : OnboardingStartEvent()

    data object OpenNonCloseBilling : OnboardingStartEvent()

    data object OpenNonCloseDarkBilling : OnboardingStartEvent()

    data object OpenNonCloseHybridDarkBilling : OnboardingStartEvent()

    /**
     * The only event that carries data: the user id to open email for.
     */
    internal data class OpenEmail(val userId: String) : OnboardingStartEvent()
}
