/*
 * Holds one selectable program row: name, image, minutes, difficulty label, and whether it is the
 * current program.
 */
package com.fensanix.kegel.feature.fitness.selectprogram.presentation.model

import com.fensanix.kegel.feature.fitness.common.presentation.model.FitnessDifficultyLevelUI

data class FitnessSelectProgramUI(
    val id: Int,
    val name: String,
    val durationMin: Int,
    val level: FitnessDifficultyLevelUI,
    val imageUrl: String,
    val isSelected: Boolean
)
