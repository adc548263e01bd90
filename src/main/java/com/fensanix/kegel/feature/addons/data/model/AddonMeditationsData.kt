/*
 * Serializable meditation add-on record: an active flag, nullable start and expiry values, and a
 * nullable list of accessible meditations.
 */
package com.fensanix.kegel.feature.addons.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AddonMeditationsData(
    val accessibleMeditation: List<Int>?,
    val isActive: Boolean,
    val expiredAt: Long?,
    val startedAt: Long?
)
