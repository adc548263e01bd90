/*
 * Holds subscription status decoded from JSON, with snake_case keys such as expired_at mapped onto
 * Kotlin property names.
 */
package com.fensanix.kegel.feature.addons.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only funnel, goal and level have defaults, so decoding still succeeds when those keys are
 * missing.
 */
@Serializable
data class SubInfoResponse(
    @SerialName("active") val isActive: Boolean,
    val addons: Addons,
    @SerialName("email") val userEmail: String,
    @SerialName("expired_at") val expiredAt: Double?,
    @SerialName("started_at") val startedAt: Double?,
    @SerialName("web_user_uuid") val webUserUuid: String,
    val autorenewal: Boolean,
    val funnel: Funnel? = null,
    val goal: String? = null,
    val level: Int? = null
)
