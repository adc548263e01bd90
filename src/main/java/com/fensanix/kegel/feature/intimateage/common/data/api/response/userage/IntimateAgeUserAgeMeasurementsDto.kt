/*
 * Holds the measurement part of a user-age response; all four keys are required, with age_delta
 * mapped to ageDelta.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.userage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeUserAgeMeasurementsDto(
    val now: Int,
    val last: Int,
    @SerialName("age_delta") val ageDelta: Float,
    val summary: String,
)
