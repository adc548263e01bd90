/*
 * Holds a meditation add-on's active flag, optional start and expiry times, and an optional list
 * of accessible meditation integers, decoded from JSON with kotlinx.serialization.
 */
package com.fensanix.kegel.feature.addons.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Meditation(
    @SerialName("accessible_meditation") val accessibleMeditation: List<Int>?,
    @SerialName("active") val isActive: Boolean,
    @SerialName("expired_at") val expiredAt: Double?,
    @SerialName("started_at") val startedAt: Double?,
)
