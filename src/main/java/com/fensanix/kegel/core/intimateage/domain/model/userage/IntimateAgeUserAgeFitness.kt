/*
 * Fitness breakdown of an intimacy-age result: session and streak counts, an age delta and summary
 * text.
 */
package com.fensanix.kegel.core.intimateage.domain.model.userage

data class IntimateAgeUserAgeFitness(
    val sessions: Int,
    val streak: Int,
    val ageDelta: Float,
    val summary: String,
)
