/*
 * Holds a web subscription's status, owner email and uuid, autorenewal flag, times, and optional
 * funnel state.
 */
package com.fensanix.kegel.feature.addons.domain.model

data class WebSubscription(
    val isActive: Boolean,
    val userEmail: String,
    val expiredAt: Long?,
    val startedAt: Long?,
    val webUserUuid: String,
    val autorenewal: Boolean,
    val funnelState: WebSubscriptionFunnelState?,
    val goal: String? = null,
    val level: Int? = null,
)
