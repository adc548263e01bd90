/*
 * Holds course and practice counts with a float age delta and summary text.
 */
package com.fensanix.kegel.core.intimateage.domain.model.userage

data class IntimateAgeUserAgeSexology(
    val courses: Int,
    val practices: Int,
    val ageDelta: Float,
    val summary: String,
)
