/*
 * Reads and records the recap step the user last watched, keeping all storage in
 * IntimateAgeRecapStatusStepRepository.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase.recap

import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapStatusStepRepository
import kotlinx.coroutines.flow.Flow

class IntimateAgeRecapWatchedStepUseCase(
    private val repository: IntimateAgeRecapStatusStepRepository
) {

    /**
     * Read once when the use case is built, so every collector shares the repository's own flow.
     */
    val watchedStepFlow: Flow<IntimateAgeRecapStep?> = repository.watchedStep

    suspend fun getWatchedStep(): IntimateAgeRecapStep? {
        return repository.getWatchedStep()
    }

    suspend fun markAsWatched(step: IntimateAgeRecapStep) {
        repository.setWatchedStep(step)
    }
}
