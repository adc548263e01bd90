/*
 * Serializable response that carries a single url value, which may be null.
 */
package com.fensanix.kegel.api.model.subscription

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionStateResponse(
    val url: String?
)
