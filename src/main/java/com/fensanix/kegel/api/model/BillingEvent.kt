/*
 * Holds a billing event name that defaults to "IMPRESSION" and can be changed.
 */
package com.fensanix.kegel.api.model

data class BillingEvent(
    var name: String = "IMPRESSION"
)
