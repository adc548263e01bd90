/*
 * Holds the kegel-training part of a user-age response, decoded by kotlinx.serialization.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.userage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only challenges may be missing from the JSON; any other absent key makes decoding fail.
 */
@Serializable
data class IntimateAgeUserAgeKegelTrainingDto(
    val days: Int,
    val sessions: Int,
    @SerialName("days_in_row") val daysInRow: Int,
    val challenges: Int? = null,
    @SerialName("days_percent") val daysPercent: Int,
    @SerialName("age_delta") val ageDelta: Float,
    val summary: String,
)
