package com.fensanix.kegel.feature.signin.congrats.analytics

/**
 * Reports that the sign-in success screen was shown.
 */
interface SignInCongratsAnalyticsSender {

    fun signInSuccessShown()
}
