/*
 * Kegel training breakdown of an intimacy-age result, where challenges is nullable and may be
 * absent while every other field is always set.
 */
package com.fensanix.kegel.core.intimateage.domain.model.userage

data class IntimateAgeUserAgeKegelTraining(
    val days: Int,
    val sessions: Int,
    val daysInRow: Int,
    val challenges: Int?,
    val daysPercent: Int,
    val ageDelta: Float,
    val summary: String,
)
