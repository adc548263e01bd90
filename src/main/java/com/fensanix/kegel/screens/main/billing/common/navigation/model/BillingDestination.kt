package com.fensanix.kegel.screens.main.billing.common.navigation.model

import com.fensanix.kegel.screens.signin.SuccessSignAction

/**
 * Sealed, so the router's when can match every destination known at compile time.
 */
sealed class BillingDestination {

    /**
     * Destination to the no internet connection screen with retry action for onboarding billing
     * @param action successful sign in action passed on to that screen
     */
    data class OnboardBillingToNoInternetConnection(val action: SuccessSignAction) : BillingDestination()
}
