/*
 * Reports analytics for the auto-login success screen and the start of onboarding.
 */
package com.fensanix.kegel.feature.autologin.analytics

interface AutologinSuccessAnalyticsSender {

    fun sendSignInSuccessShownEvent(
        email: String,
        type: String
    )
    fun sendOnboardingStartedEvent()
}
