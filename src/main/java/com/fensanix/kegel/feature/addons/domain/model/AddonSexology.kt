/*
 * Holds the sexology addon's state, with accessibility tracked separately for categories and
 * courses.
 */
package com.fensanix.kegel.feature.addons.domain.model

data class AddonSexology(
    val accessibleCategories: AddonDataAccessibility,
    val accessibleCourses: AddonDataAccessibility,
    val isActive: Boolean,
    val expiredAt: Long?,
    val startedAt: Long?,
)
