/*
 * Resets the intimate-age recount state through the status repository; the call returns Unit, so
 * callers get no success or failure value.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase.recount

import com.fensanix.kegel.core.intimateage.domain.repository.recount.IntimateAgeRecountStateStatusRepository

class ResetRecountStateUseCase(
    private val recountStateStatusRepository: IntimateAgeRecountStateStatusRepository,
) {
    suspend operator fun invoke() {
        recountStateStatusRepository.reset()
    }
}
