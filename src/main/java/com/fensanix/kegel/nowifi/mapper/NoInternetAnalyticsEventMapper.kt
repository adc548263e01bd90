/*
 * Turns a sign-in action and a billing check result into the source and error reason used by the
 * NoWiFi analytics constants.
 */
package com.fensanix.kegel.nowifi.mapper

import com.android.billingclient.api.ProductDetails
import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi
import com.fensanix.kegel.screens.signin.SuccessSignAction

/**
 * Only the two listed actions have a source, and any other action yields null.
 */
fun mapToSource(successSignAction: SuccessSignAction): NoWiFi.Source? {
    return when (successSignAction) {
        SuccessSignAction.ONBOARDING_BILLING -> NoWiFi.Source.Onboarding
        SuccessSignAction.CHOOSE_GIFT -> NoWiFi.Source.KegelTraining
        else -> null
    }
}

fun mapToErrorReason(isInternetAvailable: Boolean, productList: List<ProductDetails>): NoWiFi.ErrorReason {
    // Conditions are checked in order, so being offline wins: no internet with an empty product
    // list still gives NoInternet.
    return when {
        !isInternetAvailable -> NoWiFi.ErrorReason.NoInternet
        productList.isEmpty() -> NoWiFi.ErrorReason.NoProductsFromCaltalia
        else -> NoWiFi.ErrorReason.Unknown
    }
}
