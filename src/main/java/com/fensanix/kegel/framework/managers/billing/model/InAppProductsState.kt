/*
 * Models product loading as either Pending, with no data, or Ready, carrying the loaded product
 * details list.
 */
package com.fensanix.kegel.framework.managers.billing.model

import com.android.billingclient.api.ProductDetails

sealed class InAppProductsState {
    data object Pending : InAppProductsState()

    data class Ready(
        val products: List<ProductDetails>
    ) : InAppProductsState()
}
