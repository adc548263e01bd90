/*
 * Describes one billing product: its id, formatted price and label resource ids, built directly or
 * through the shorter of factory.
 */
package com.fensanix.kegel.screens.main.billing.model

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
    val save: Int? = null
) {
    companion object {
        /**
         * Fills pricePerTimeArgs with just the price, maps periodPer to pricePer, and leaves
         * isTrial, isWeek and skuType at their defaults, so callers needing those must use the
         * constructor.
         */
        fun of(
            billingType: Int,
            productId: String,
            periodPer: String,
            price: String,
            pricePerTimeId: Int,
            textPerId: Int,
            save: Int? = null
        ): BillingData {
            return BillingData(
                type = billingType,
                productId = productId,
                price = price,
                pricePer = periodPer,
                pricePerTimeId = pricePerTimeId,
                pricePerTimeArgs = listOf(price),
                textPerId = textPerId,
                save = save
            )
        }
    }
}
