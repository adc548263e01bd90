/*
 * Holds the text shown for billing: a yearly price and a no-label flag.
 */
package com.fensanix.kegel.screens.main.gift.model

class BillingViewState(
    val isNoLabel: Boolean,
    val yearlyPrice: String
)
