/*
 * Reads the current program index and converts it to a difficulty level through
 * DifficultyLevel.fromIndexOrNull. The result is nullable, and the view model falls back to
 * INTERMEDIATE when it is null.
 */
package com.fensanix.kegel.stretching.rate.domain.usecase

import com.fensanix.kegel.core.stretching.domain.model.DifficultyLevel
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.GetCurrentProgramUseCase

class GetCurrentProgramDifficultyUseCase(
    private val getCurrentProgramUseCase: GetCurrentProgramUseCase
) {
    fun invoke(): DifficultyLevel? {
        val programIndex: Int = getCurrentProgramUseCase.invoke()

        return DifficultyLevel.fromIndexOrNull(programIndex)
    }
}
