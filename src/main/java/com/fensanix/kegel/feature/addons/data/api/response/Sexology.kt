/*
 * Decodes a JSON record with kotlinx.serialization into an active flag, optional start and expiry
 * times, and optional lists of integer ids, read from snake_case keys.
 */
package com.fensanix.kegel.feature.addons.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Sexology(
    @SerialName("accessible_categories")
    val accessibleCategories: List<Int>?,
    @SerialName("accessible_courses")
    val accessibleCourses: List<Int>?,
    @SerialName("active")
    val isActive: Boolean,
    @SerialName("expired_at")
    val expiredAt: Double?,
    @SerialName("started_at")
    val startedAt: Double?,
)
