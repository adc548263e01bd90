/*
 * Lists the SKU kinds BillingData can carry, with BASE as its default.
 */
package com.fensanix.kegel.screens.main.billing.standardbilling.presentation.model

enum class BillingSkuType {
    BASE
}
