/*
 * Carries a yearly price string and an isNoLabel flag, both fixed at construction.
 */
package com.fensanix.kegel.screens.main.gift

class BillingViewState(
    val isNoLabel: Boolean,
    val yearlyPrice: String
)
