/*
 * Serializable record of meditation count and minutes, with a float age delta and summary text.
 */
package com.fensanix.kegel.feature.intimateage.age.data.model

import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeUserAgeMeditationsData(
    val meditations: Int,
    val minutes: Int,
    val ageDelta: Float,
    val summary: String,
)
