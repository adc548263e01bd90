/*
 * Decides whether the checklist counts as completed from the funnel flag and stored progress,
 * either as a one-shot read or as a stream, with both paths using the same rule.
 */
package com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase

import com.fensanix.kegel.screens.trainingchecklist.common.domain.repository.ChecklistFeatureRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ChecklistFeatureCompletedStateUseCase(
    private val repository: ChecklistFeatureRepository,
) {

    /**
     * Emits only after both sources have emitted, then again on each change; with the funnel
     * enabled, progress 2 gives false and progress 3 gives true.
     */
    fun isChecklistCompletedFlow(): Flow<Boolean> = combine(
        repository.isChecklistFunnelEnabledFlow(),
        repository.getChecklistProgressFlow(),
        ::computeIsChecklistCompleted,
    )
    /**
     * Reads the two values one after the other, not together.
     */
    suspend fun isChecklistCompleted(): Boolean {
        val isChecklistFunnelEnabled = repository.isChecklistFunnelEnabled()
        val isChecklistProgress = repository.getChecklistProgress()
        return computeIsChecklistCompleted(isChecklistFunnelEnabled, isChecklistProgress)
    }

    // With the funnel disabled the checklist always counts as completed.
    private fun computeIsChecklistCompleted(
        isChecklistFunnelEnabled: Boolean,
        isChecklistProgress: Int,
    ) = isChecklistFunnelEnabled.not() || isChecklistProgress >= 3
}
