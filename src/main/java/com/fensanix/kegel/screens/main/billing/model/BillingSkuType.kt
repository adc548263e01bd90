package com.fensanix.kegel.screens.main.billing.model

/**
 * Kinds of billing SKU, with BASE the only one defined here.
 */
enum class BillingSkuType {
    BASE,
}
