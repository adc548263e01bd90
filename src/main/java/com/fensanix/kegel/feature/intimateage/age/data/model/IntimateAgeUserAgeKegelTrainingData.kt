/*
 * Immutable value with Kegel training counts, a day percentage, a float age delta and summary
 * text.
 */
package com.fensanix.kegel.feature.intimateage.age.data.model

import kotlinx.serialization.Serializable

/**
 * Only challenges has a default (null), so decoded input may omit it while every other field is
 * required.
 */
@Serializable
data class IntimateAgeUserAgeKegelTrainingData(
    val days: Int,
    val sessions: Int,
    val daysInRow: Int,
    val challenges: Int? = null,
    val daysPercent: Int,
    val ageDelta: Float,
    val summary: String,
)
