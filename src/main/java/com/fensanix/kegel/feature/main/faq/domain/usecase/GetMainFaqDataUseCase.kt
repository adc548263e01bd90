/*
 * Builds FAQ data for display by combining the repository's content with two user-progress checks,
 * hiding the images for users who have neither completed the checklist nor recorded any daily
 * training.
 */
package com.fensanix.kegel.feature.main.faq.domain.usecase

import com.fensanix.kegel.domain.usecase.progress.GetAllDaysProgressUseCase
import com.fensanix.kegel.feature.main.faq.domain.model.MainFaqData
import com.fensanix.kegel.feature.main.faq.domain.repository.MainFaqRepository
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureCompletedStateUseCase

class GetMainFaqDataUseCase(
    private val repository: MainFaqRepository,
    private val checklistFeatureCompletedStateUseCase: ChecklistFeatureCompletedStateUseCase,
    private val getAllDaysProgressUseCase: GetAllDaysProgressUseCase,
) {

    suspend operator fun invoke(): MainFaqData {
        // Both progress checks run on every call, before the repository read.
        val isChecklistCompleted = checklistFeatureCompletedStateUseCase.isChecklistCompleted()
        val isDailyTrainingEmpty = getAllDaysProgressUseCase.invoke().isEmpty()
        val faqData = repository.getFaqData()
        // Example: checklist incomplete and no progress entries gives an empty imageList with the
        // questions kept; a completed checklist or any single progress entry returns the data
        // unchanged.
        return if (!isChecklistCompleted && isDailyTrainingEmpty) {
            faqData.copy(
                imageList = emptyList(),
            )
        } else {
            faqData
        }
    }
}
