/*
 * Holds a fitness add-on's active flag and optional start and expiry times, decoded from JSON with
 * kotlinx.serialization.
 */
package com.fensanix.kegel.feature.addons.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Fitness(
    @SerialName("active") val isActive: Boolean,
    @SerialName("expired_at")val expiredAt: Double?,
    @SerialName("started_at")val startedAt: Double?,
)
