/*
 * Same shape as the meditation record, except that access is split into nullable category and
 * course lists.
 */
package com.fensanix.kegel.feature.addons.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AddonSexologyData(
    val accessibleCategories: List<Int>?,
    val accessibleCourses: List<Int>?,
    val isActive: Boolean,
    val expiredAt: Long?,
    val startedAt: Long?
)
