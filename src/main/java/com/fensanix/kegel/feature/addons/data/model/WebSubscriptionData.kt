/*
 * Carries a web subscription's status, owner email, timestamps and renewal flag as a
 * kotlinx-serializable value.
 */
package com.fensanix.kegel.feature.addons.data.model

import kotlinx.serialization.Serializable

/**
 * The last three fields have null defaults, so serialized input may leave them out.
 */
@Serializable
data class WebSubscriptionData(
    val isActive: Boolean,
    val userEmail: String,
    val expiredAt: Long?,
    val startedAt: Long?,
    val webUserUuid: String,
    val autorenewal: Boolean,
    val funnelState: FunnelStateData? = null,
    val goal: String? = null,
    val level: Int? = null
)
