/*
 * Holds one duration per difficulty level. getByDifficultyLevel returns the matching one, and
 * getDurationSum adds these up for Exercise stages.
 */
package com.fensanix.kegel.feature.fitness.common.model

import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel

data class ExerciseLevelDuration(
    val beginner: Long,
    val intermediate: Long,
    val advanced: Long,
) {
    fun getByDifficultyLevel(
        difficultyLevel: DifficultyLevel,
    ): Long = when (difficultyLevel) {
        DifficultyLevel.BEGINNER -> beginner
        DifficultyLevel.INTERMEDIATE -> intermediate
        DifficultyLevel.ADVANCED -> advanced
    }
}
