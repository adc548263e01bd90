/*
 * Holds meditation and minute counts with a float age delta and summary text.
 */
package com.fensanix.kegel.core.intimateage.domain.model.userage

data class IntimateAgeUserAgeMeditations(
    val meditations: Int,
    val minutes: Int,
    val ageDelta: Float,
    val summary: String,
)
