/*
 * Returns the checklist progress as an Int by delegating straight to the checklist repository.
 */
package com.fensanix.kegel.domain.usecase.checklist

import com.fensanix.kegel.framework.repository.checklist.ChecklistRepository

class GetChecklistProgressUseCase(private val checklistRepository: ChecklistRepository) {

    operator fun invoke(): Int = checklistRepository.getChecklistProgress()

}
