/*
 * Holds session and streak counts with a float age delta and summary text.
 */
package com.fensanix.kegel.core.intimateage.domain.model.userage

data class IntimateAgeUserAgeStretching(
    val sessions: Int,
    val streak: Int,
    val ageDelta: Float,
    val summary: String,
)
