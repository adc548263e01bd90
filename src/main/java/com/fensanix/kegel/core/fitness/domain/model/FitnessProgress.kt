/*
 * Records the difficulty level reached in a program, and when.
 */
package com.fensanix.kegel.core.fitness.domain.model

import java.time.OffsetDateTime

data class FitnessProgress(
    val createdAt: OffsetDateTime,
    val difficultyLevel: DifficultyLevel,
    val programId: Int,
)
