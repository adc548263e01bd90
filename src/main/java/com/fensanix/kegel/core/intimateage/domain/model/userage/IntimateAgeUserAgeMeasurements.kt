/*
 * Holds current and previous integer readings, a float age delta and summary text.
 */
package com.fensanix.kegel.core.intimateage.domain.model.userage

data class IntimateAgeUserAgeMeasurements(
    val now: Int,
    val last: Int,
    val ageDelta: Float,
    val summary: String,
)
