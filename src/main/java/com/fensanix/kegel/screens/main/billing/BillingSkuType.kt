/*
 * Lists product kinds; BASE is the only constant and BillingData's default.
 */
package com.fensanix.kegel.screens.main.billing

enum class BillingSkuType {
    BASE
}
