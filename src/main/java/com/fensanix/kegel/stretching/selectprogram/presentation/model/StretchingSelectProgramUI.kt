/*
 * Holds one row of the program picker: its display fields plus whether it is the selected program.
 */
package com.fensanix.kegel.stretching.selectprogram.presentation.model

import com.fensanix.kegel.stretching.main.presentation.model.DifficultyLevelUI

data class StretchingSelectProgramUI(
    val id: Int,
    val name: String,
    val durationMin: Int,
    val level: DifficultyLevelUI,
    val imageUrl: String,
    val isSelected: Boolean,
)
