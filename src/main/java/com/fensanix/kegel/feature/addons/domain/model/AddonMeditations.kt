/*
 * Holds the meditation addon's state plus which meditations are accessible.
 */
package com.fensanix.kegel.feature.addons.domain.model

data class AddonMeditations(
    val accessibleMeditation: AddonDataAccessibility,
    val isActive: Boolean,
    val expiredAt: Long?,
    val startedAt: Long?,
)
