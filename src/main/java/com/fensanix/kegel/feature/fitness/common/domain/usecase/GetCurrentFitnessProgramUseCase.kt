/*
 * Returns the stored current program id from the repository as a non-suspend call.
 */
package com.fensanix.kegel.feature.fitness.common.domain.usecase

import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository

class GetCurrentFitnessProgramUseCase(
    private val fitnessRepository: FitnessRepository,
) {
    operator fun invoke(): Int {
        return fitnessRepository.getCurrentProgramId()
    }

}
