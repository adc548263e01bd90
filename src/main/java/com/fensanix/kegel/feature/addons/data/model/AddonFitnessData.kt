/*
 * Serializable data model for the fitness addon's status and optional timestamps.
 */
package com.fensanix.kegel.feature.addons.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AddonFitnessData(
    val isActive: Boolean,
    val expiredAt: Long?,
    val startedAt: Long?
)
