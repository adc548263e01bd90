/*
 * Maps the repository's stream of current program ids to a stream of full FitnessProgram objects.
 */
package com.fensanix.kegel.feature.fitness.main.domain.usecase

import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository
import com.fensanix.kegel.feature.fitness.common.model.FitnessProgram
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscribeCurrentFitnessProgramUseCase(
    private val fitnessRepository: FitnessRepository,
) {
    /**
     * Each emitted id is looked up again in getFitnessProgramsData, and first throws if no program
     * has that id, ending the flow.
     */
    operator fun invoke(): Flow<FitnessProgram> =
        fitnessRepository.currentProgramIdFlow.map { id ->
            fitnessRepository.getFitnessProgramsData().first { it.id == id }
        }
}
