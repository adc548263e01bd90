/*
 * Serializable record of session and streak counts, an age delta and a summary text.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.userage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ageDelta reads the key age_delta, and each other key matches its property name.
 */
@Serializable
data class IntimateAgeUserAgeStretchingDto(
    val sessions: Int,
    val streak: Int,
    @SerialName("age_delta")
    val ageDelta: Float,
    val summary: String,
)
