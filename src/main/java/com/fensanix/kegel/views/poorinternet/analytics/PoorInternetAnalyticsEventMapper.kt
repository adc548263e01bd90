/*
 * Picks the analytics error reason for the poor-internet view from connectivity and the loaded
 * products.
 */
package com.fensanix.kegel.views.poorinternet.analytics

import com.android.billingclient.api.ProductDetails
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet

internal fun mapToErrorReason(
    isInternetAvailable: Boolean,
    productList: List<ProductDetails>
): PoorInternet.ErrorReason {

    return when {
        // Connectivity is checked first, so it wins over an empty product list.
        isInternetAvailable.not() -> PoorInternet.ErrorReason.NoInternet
        productList.isEmpty() -> PoorInternet.ErrorReason.NoProductsFromCaltalia
        else -> PoorInternet.ErrorReason.NoInternet
    }

}
