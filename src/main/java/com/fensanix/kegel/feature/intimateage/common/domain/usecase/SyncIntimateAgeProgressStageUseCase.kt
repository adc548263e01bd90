/*
 * Syncs the progress stage for the current user only when the local stage is NotStarted, and only
 * after a pending progress reset retry succeeds. Each step returns early rather than failing.
 */
package com.fensanix.kegel.feature.intimateage.common.domain.usecase

import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.repository.stage.IntimateAgeProgressStageRepository
import com.fensanix.kegel.core.intimateage.domain.usecase.reset.IntimateAgeResetProgressUseCase
import com.fensanix.kegel.domain.usecase.userid.GetUserIdUseCase
import com.github.michaelbull.result.get

class SyncIntimateAgeProgressStageUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val statusRepository: IntimateAgeProgressStageRepository,
    private val intimateAgeResetProgressUseCase: IntimateAgeResetProgressUseCase,
) {

    suspend operator fun invoke() {
        val stage = statusRepository.getProgressStage()

        if (stage != IntimateAgeProgressStage.NotStarted) return

        // An Err from the retry becomes null through get(), which stops the call, so the stage is
        // not synced while the reset retry fails.
        intimateAgeResetProgressUseCase.retryPendingResetProgressIfNeeded().get() ?: return

        val userId = getUserIdUseCase() ?: return
        statusRepository.syncProgressStage(userId)
    }
}
