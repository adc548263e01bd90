/*
 * Holds the display data for one billing product, with price strings and resource-style ids; the
 * of factory fills the common fields.
 */
package com.fensanix.kegel.screens.main.billing.standardbilling.presentation.model

data class BillingData(
    val type: Int = 0,
    val productId: String,
    val isTrial: Boolean = false,
    val isWeek: Boolean = false,
    val skuType: BillingSkuType = BillingSkuType.BASE,
    val price: String,
    val pricePerTimeId: Int,
    val pricePerTimeArgs: List<String>,
    val pricePer: String,
    val textPerId: Int,
    val save: Int? = null,
) {
    companion object {
        /**
         * Leaves isTrial and isWeek false and skuType BASE, and wraps price as the only format
         * argument, so of(1, "id", "per month", "5", ...) gives pricePerTimeArgs ["5"] and
         * pricePer "per month".
         */
        fun of(
            billingType: Int,
            productId: String,
            periodPer: String,
            price: String,
            pricePerTimeId: Int,
            textPerId: Int,
            save: Int? = null
        ) = BillingData(
            type = billingType,
            productId = productId,
            price = price,
            pricePerTimeId = pricePerTimeId,
            pricePerTimeArgs = listOf(price),
            pricePer = periodPer,
            textPerId = textPerId,
            save = save,
        )
    }
}
