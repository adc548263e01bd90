/*
 * Decodes a JSON object into session and streak counts, a float age_delta and a summary; all four
 * keys are required, since none has a default.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.userage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class IntimateAgeUserAgeFitnessDto(
    val sessions: Int,
    val streak: Int,
    @SerialName("age_delta")
    val ageDelta: Float,
    val summary: String
)
