/*
 * Holds a timer length for each difficulty level and returns the one for a given level. The when
 * has no else branch, so it needs a branch for every DifficultyLevel value.
 */
package com.fensanix.kegel.feature.fitness.common.model

import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel

data class ExerciseTimerDuration(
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
