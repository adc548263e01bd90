/*
 * Serializable record of current and previous integer readings, with a float age delta and summary
 * text.
 */
package com.fensanix.kegel.feature.intimateage.age.data.model

import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeUserAgeMeasurementsData(
    val now: Int,
    val last: Int,
    val ageDelta: Float,
    val summary: String,
)
