/*
 * Thin pass-through over the repository's checklist progress, offering one-shot reads, writes and
 * a flow.
 */
package com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase

import com.fensanix.kegel.screens.trainingchecklist.common.domain.repository.ChecklistFeatureRepository
import kotlinx.coroutines.flow.Flow

class ChecklistProgressUseCase(
    private val repository: ChecklistFeatureRepository,
) {

    fun getChecklistProgressFlow(): Flow<Int> = repository.getChecklistProgressFlow()

    suspend fun getChecklistProgress(): Int {
        return repository.getChecklistProgress()
    }

    /**
     * Writes the value unchecked; reaching 3 completes the checklist while the funnel is enabled.
     */
    suspend fun setChecklistProgress(value: Int) {
        repository.setChecklistProgress(value)
    }
}
