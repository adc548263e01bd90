/*
 * Snapshot of a web subscription: whether active, auto-renewing, and its type.
 */
package com.fensanix.kegel.core.addons.domain.model

data class WebSubscriptionState(
    val isActive: Boolean,
    val isAutoRenewal: Boolean,
    val type: WebSubscriptionType,
)
