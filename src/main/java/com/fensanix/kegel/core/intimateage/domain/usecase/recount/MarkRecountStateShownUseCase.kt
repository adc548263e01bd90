/*
 * Marks the intimate-age recount state as shown by handing the single call to the status
 * repository, and returns nothing.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase.recount

import com.fensanix.kegel.core.intimateage.domain.repository.recount.IntimateAgeRecountStateStatusRepository

class MarkRecountStateShownUseCase(
    private val recountStateStatusRepository: IntimateAgeRecountStateStatusRepository,
) {
    suspend operator fun invoke() {
        recountStateStatusRepository.markShown()
    }
}
