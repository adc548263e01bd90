/*
 * Holds the fitness addon's active flag with nullable start and expiry times.
 */
package com.fensanix.kegel.feature.addons.domain.model

data class AddonFitness(
    val isActive: Boolean,
    val expiredAt: Long?,
    val startedAt: Long?,
)
