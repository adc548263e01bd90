/*
 * Builds NoWiFi analytics values for the no-internet screen: where it was opened from and why the
 * failure occurred.
 */
package com.fensanix.kegel.screens.signin.no_internet

import com.android.billingclient.api.ProductDetails
import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi
import com.fensanix.kegel.screens.signin.SuccessSignAction

fun mapToSource(
    retryAction: NoInternetConnectionRetryAction,
    successSignAction: SuccessSignAction
): NoWiFi.Source? {
    // The retry action is checked first, so an EnterEmailAction maps to SignIn even when
    // successSignAction is ONBOARDING_BILLING; if nothing matches, the result is null.
    return when {
        retryAction is NoInternetConnectionRetryAction.EnterEmailAction -> NoWiFi.Source.SignIn
        retryAction is NoInternetConnectionRetryAction.CheckEmailAction -> NoWiFi.Source.CheckEmail
        successSignAction == SuccessSignAction.ONBOARDING_BILLING -> NoWiFi.Source.Onboarding
        successSignAction == SuccessSignAction.CHOOSE_GIFT -> NoWiFi.Source.KegelTraining
        else -> null
    }
}

fun mapToErrorReason(
    isInternetAvailable: Boolean,
    productList: List<ProductDetails>
): NoWiFi.ErrorReason {
    // Being offline outranks an empty product list; Unknown means the device is online and
    // products were loaded.
    return if (!isInternetAvailable) {
        NoWiFi.ErrorReason.NoInternet
    } else if (productList.isEmpty()) {
        NoWiFi.ErrorReason.NoProductsFromCaltalia
    } else {
        NoWiFi.ErrorReason.Unknown
    }
}
