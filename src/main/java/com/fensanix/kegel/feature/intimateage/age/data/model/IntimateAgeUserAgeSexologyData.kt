/*
 * Serializable record of course and practice counts, an age delta and a summary text; none has a
 * default, so decoding needs all four non-null.
 */
package com.fensanix.kegel.feature.intimateage.age.data.model

import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeUserAgeSexologyData(
    val courses: Int,
    val practices: Int,
    val ageDelta: Float,
    val summary: String,
)
