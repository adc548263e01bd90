/*
 * Declares the single analytics hook fired when the sign-up success screen appears.
 */
package com.fensanix.kegel.feature.signup.congrats.analytics

interface SignUpCongratsAnalyticsSender {
    fun signUpSuccessShown()
}
