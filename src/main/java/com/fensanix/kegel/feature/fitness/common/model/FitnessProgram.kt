/*
 * Holds one fitness program's data: its difficulty, equipment, image, name, id and exercises.
 */
package com.fensanix.kegel.feature.fitness.common.model

import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel

data class FitnessProgram(
    val difficultyLevel: DifficultyLevel,
    val equipment: String,
    val exercises: List<Exercise>,
    val id: Int,
    val image: String,
    val name: String
)
