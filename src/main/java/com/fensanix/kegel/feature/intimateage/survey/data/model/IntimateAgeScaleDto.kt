/*
 * Carries a scale's integer bounds and end labels; property names are its kotlinx.serialization
 * keys.
 */
package com.fensanix.kegel.feature.intimateage.survey.data.model

import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeScaleDto(
    val min: Int,
    val max: Int,
    val minLabel: String,
    val maxLabel: String,
)
