/*
 * Describes a stretching program's difficulty, equipment, image and name. getDurationSum can total
 * the running time of its exercises in minutes.
 */
package com.fensanix.kegel.stretching.common.model

import com.fensanix.kegel.core.stretching.domain.model.DifficultyLevel

data class StretchingProgram(
    val difficultyLevel: DifficultyLevel,
    val equipment: String,
    val exercises: List<Exercise>,
    val id: Int,
    val image: String,
    val name: String,
)
