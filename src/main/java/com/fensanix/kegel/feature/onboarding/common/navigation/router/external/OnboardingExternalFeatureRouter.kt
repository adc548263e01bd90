/*
 * Declares the ways onboarding leaves for other features: billing screen variants, sign-in with an
 * email, and auto-sign-in billing variants.
 */
package com.fensanix.kegel.feature.onboarding.common.navigation.router.external

interface OnboardingExternalFeatureRouter {
    fun openNonCloseBilling()
    fun openNonCloseDarkBilling()
    fun openNonCloseHybridDarkBilling()

    fun openSignIn(email: String)
    fun openAutoSignInNonCloseDarkBilling()
    fun openAutoSignInNonCloseHybridDarkBilling()
}
