/*
 * Answers whether the checklist was shown by putting completion ahead of the stored shown flag,
 * which this class only ever sets to true.
 */
package com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase

import com.fensanix.kegel.screens.trainingchecklist.common.domain.repository.ChecklistFeatureRepository

class ChecklistFeatureShownStateUseCase(
    private val repository: ChecklistFeatureRepository,
    private val checklistCompletedStateUseCase: ChecklistFeatureCompletedStateUseCase,
) {

    suspend fun isChecklistShown(): Boolean {
        // Completion wins, so the stored flag is not read.
        if (checklistCompletedStateUseCase.isChecklistCompleted()) return true
        return repository.isChecklistShown()
    }

    suspend fun updateChecklistStateAsShown() {
        repository.setChecklistShownState(true)
    }
}
