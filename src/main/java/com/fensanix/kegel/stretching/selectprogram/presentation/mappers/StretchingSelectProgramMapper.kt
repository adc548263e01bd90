/*
 * Maps stretching programs to picker rows, summing each program's exercise durations and marking
 * the row whose id matches the current program.
 */
package com.fensanix.kegel.stretching.selectprogram.presentation.mappers

import com.fensanix.kegel.stretching.common.mappers.getDurationSum
import com.fensanix.kegel.stretching.common.model.StretchingProgram
import com.fensanix.kegel.stretching.main.presentation.mappers.convertToUI
import com.fensanix.kegel.stretching.selectprogram.presentation.model.StretchingSelectProgramUI

fun List<StretchingProgram>.convertToStretchingSelectProgramUIList(
    currentProgramId: Int,
): List<StretchingSelectProgramUI> = this.map {
    // If several programs share currentProgramId, all of them are marked selected; if none
    // matches, no row is.
    StretchingSelectProgramUI(
        id = it.id,
        name = it.name,
        durationMin = it.exercises.getDurationSum(),
        level = it.difficultyLevel.convertToUI(),
        imageUrl = it.image,
        isSelected = (it.id == currentProgramId),
    )
}
