/*
 * Immutable value holding session and streak counts, a float age delta and a summary string.
 */
package com.fensanix.kegel.feature.intimateage.age.data.model

import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeUserAgeFitnessData(
    val sessions: Int,
    val streak: Int,
    val ageDelta: Float,
    val summary: String,
)
