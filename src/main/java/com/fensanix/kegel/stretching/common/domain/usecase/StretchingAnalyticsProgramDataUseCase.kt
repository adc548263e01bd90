/*
 * Finds the current program in the repository's English program list and maps a flat index onto
 * its stage names.
 */
package com.fensanix.kegel.stretching.common.domain.usecase

import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository
import com.fensanix.kegel.stretching.common.model.StretchingProgram

class StretchingAnalyticsProgramDataUseCase(
    private val stretchingRepository: StretchingRepository
) {
    suspend fun getCurrentDefaultLocaleProgram(): StretchingProgram {
        val id = stretchingRepository.getCurrentProgramId()
        val programs = stretchingRepository.getENStretchingProgramsData()
        // Throws NoSuchElementException when no program has the current id.
        return programs.first { it.id == id }
    }

    // Stage names of every exercise, with each exercise's list of names repeated twice in a row
    suspend fun getCurrentDefaultLocaleProgramExerciseName(exerciseIndex: Int): String {
        // With stages [a, b] then [c], the list is a, b, a, b, c, c, so index 2 gives a; an index
        // past the end throws.
        return getCurrentDefaultLocaleProgram().exercises
            .map { exercise -> exercise.stages.map { it.name } }
            .flatMap { listOf(it, it) }
            .flatten()[exerciseIndex]
    }
}
