/*
 * Decodes one survey category's graph entry: its category, now and last values, the age delta read
 * from the age_delta key, and a summary.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.userage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeUserAgeSurveyGraphDto(
    val type: IntimateAgeUserAgeSurveyTypeDto,
    val now: Int,
    val last: Int,
    @SerialName("age_delta")
    val ageDelta: Float,
    val summary: String,
)
