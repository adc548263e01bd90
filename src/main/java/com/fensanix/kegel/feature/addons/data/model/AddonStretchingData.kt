/*
 * Serializable stretching add-on state: an active flag plus optional start and expiry values.
 */
package com.fensanix.kegel.feature.addons.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AddonStretchingData(
    val isActive: Boolean,
    val expiredAt: Long?,
    val startedAt: Long?,
)
