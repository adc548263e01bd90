/*
 * Maps fitness programs to select-screen rows in the same order, deriving each row's minutes with
 * getDurationSum over its exercises at the program's own difficulty level and marking the row
 * whose id equals the current program id.
 */
package com.fensanix.kegel.feature.fitness.selectprogram.presentation.mapper

import com.fensanix.kegel.feature.fitness.common.mapper.getDurationSum
import com.fensanix.kegel.feature.fitness.common.model.FitnessProgram
import com.fensanix.kegel.feature.fitness.main.presentation.mapper.toFitnessDifficultyLevelUI
import com.fensanix.kegel.feature.fitness.selectprogram.presentation.model.FitnessSelectProgramUI

fun List<FitnessProgram>.mapToFitnessSelectProgramUIList(
    currentProgramId: Int
): List<FitnessSelectProgramUI> =
    map { element ->
        FitnessSelectProgramUI(
            id = element.id,
            name = element.name,
            durationMin = element.exercises.getDurationSum(element.difficultyLevel),
            level = element.difficultyLevel.toFitnessDifficultyLevelUI(),
            imageUrl = element.image,
            isSelected = element.id == currentProgramId
        )
    }
