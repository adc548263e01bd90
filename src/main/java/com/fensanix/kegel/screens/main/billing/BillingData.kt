/*
 * Holds display data for one purchasable product: its id, price texts, string resource ids with
 * format arguments, flags, and an optional save value.
 */
package com.fensanix.kegel.screens.main.billing

import androidx.annotation.StringRes

data class BillingData(
    val type: Int = 0,
    val productId: String,
    val isTrial: Boolean = false,
    val isWeek: Boolean = false,
    val skuType: BillingSkuType = BillingSkuType.BASE,
    val price: String,
    @StringRes val pricePerTimeId: Int,
    val pricePerTimeArgs: List<String>,
    val pricePer: String,
    @StringRes val textPerId: Int,
    val save: Int? = null
)
