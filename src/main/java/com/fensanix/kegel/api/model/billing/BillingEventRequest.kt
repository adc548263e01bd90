/*
 * Wraps a list of billing events into a single request body object.
 */
package com.fensanix.kegel.api.model.billing

import com.fensanix.kegel.api.model.BillingEvent

data class BillingEventRequest(
    val events: List<BillingEvent>,
)
