/*
 * Defines a closed set of actions to retry after the no-internet screen. Each action is Parcelable
 * through @Parcelize, so it can travel as the "action" navigation argument, and the base signUp
 * flag records whether the retry belongs to sign-up.
 */
package com.fensanix.kegel.screens.signin.no_internet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NoInternetConnectionRetryAction(val signUp: Boolean) : Parcelable {
    @Parcelize
    data class EnterEmailAction(
        val email: String,
        val isSignUp: Boolean = false
    ) : NoInternetConnectionRetryAction(isSignUp)

    @Parcelize
    data class CheckEmailAction(val email: String, val isSignUp: Boolean = false) :
        NoInternetConnectionRetryAction(isSignUp)

    /**
     * The onboarding billing variants carry no data, and each passes false for signUp.
     */
    @Parcelize
    data object OnboardBillingAction : NoInternetConnectionRetryAction(false)

    @Parcelize
    data object OnboardDarkBillingAction : NoInternetConnectionRetryAction(false)

    @Parcelize
    data object OnboardHybridDarkBillingAction : NoInternetConnectionRetryAction(false)
}
