/*
 * Serializable record of course and practice counts, an age delta and a summary text.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.userage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
data class IntimateAgeUserAgeSexologyDto(
    val courses: Int,
    val practices: Int,
    @SerialName("age_delta")
    val ageDelta: Float,
    val summary: String,
)
