/*
 * Decodes meditation stats from JSON: count, minutes, summary text, and a fractional age change
 * under the key age_delta.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.userage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeUserAgeMeditationsDto(
    val meditations: Int,
    val minutes: Int,
    @SerialName("age_delta")
    val ageDelta: Float,
    val summary: String,
)
