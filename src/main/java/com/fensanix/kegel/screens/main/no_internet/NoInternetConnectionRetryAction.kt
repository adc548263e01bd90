/*
 * Names the onboarding billing flow the no-connection screen resumes after a successful retry, and
 * is Parcelable so it can travel in a Bundle.
 */
package com.fensanix.kegel.screens.main.no_internet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class NoInternetConnectionRetryAction : Parcelable {

    @Parcelize
    data object OnboardBillingAction : NoInternetConnectionRetryAction()

    @Parcelize
    data object OnboardDarkBillingAction : NoInternetConnectionRetryAction()

    @Parcelize
    data object OnboardHybridDarkBillingAction : NoInternetConnectionRetryAction()
}
