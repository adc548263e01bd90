/*
 * Passes the funnel-enabled check straight through to the repository, with no caching or extra
 * logic.
 */
package com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase

import com.fensanix.kegel.screens.trainingchecklist.common.domain.repository.ChecklistFeatureRepository

class ChecklistFunnelEnabledStateUseCase(
    private val repository: ChecklistFeatureRepository,
) {

    suspend fun isChecklistFunnelEnabled(): Boolean {
        return repository.isChecklistFunnelEnabled()
    }
}
