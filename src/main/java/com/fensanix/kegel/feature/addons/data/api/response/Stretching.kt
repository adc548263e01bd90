/*
 * Decodes a JSON record into an active flag and optional start and expiry times, read from
 * snake_case keys.
 */
package com.fensanix.kegel.feature.addons.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Stretching(
    @SerialName("active")
    val isActive: Boolean,
    @SerialName("expired_at")
    val expiredAt: Double?,
    @SerialName("started_at")
    val startedAt: Double?,
)
