/*
 * Wraps a list of billing events into one request body.
 */
package com.fensanix.kegel.api.model

data class BillingEventRequest(
    val events: List<BillingEvent>,
)
