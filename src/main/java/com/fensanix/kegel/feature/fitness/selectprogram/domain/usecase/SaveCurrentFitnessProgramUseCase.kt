/*
 * Stores the chosen program id as the current fitness program by passing it straight to the
 * repository.
 */
package com.fensanix.kegel.feature.fitness.selectprogram.domain.usecase

import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository

class SaveCurrentFitnessProgramUseCase(
    private val fitnessRepository: FitnessRepository
) {
    suspend operator fun invoke(currentProgramId: Int) {
        fitnessRepository.saveCurrentProgramId(currentProgramId)
    }
}
