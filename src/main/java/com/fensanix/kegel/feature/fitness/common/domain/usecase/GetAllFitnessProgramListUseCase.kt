/*
 * Exposes the full fitness program list from the repository as a callable use case, with no
 * filtering or sorting.
 */
package com.fensanix.kegel.feature.fitness.common.domain.usecase

import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository
import com.fensanix.kegel.feature.fitness.common.model.FitnessProgram

class GetAllFitnessProgramListUseCase(
    private val fitnessRepository: FitnessRepository,
) {

    suspend operator fun invoke(): List<FitnessProgram> {
        return fitnessRepository.getFitnessProgramsData()
    }
}
