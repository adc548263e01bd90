/*
 * Has the same shape as AddonFitness: an active flag with nullable start and expiry times.
 */
package com.fensanix.kegel.feature.addons.domain.model

data class AddonStretching(
    val isActive: Boolean,
    val expiredAt: Long?,
    val startedAt: Long?,
)
