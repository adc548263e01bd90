/*
 * Returns the name of the first stretching program whose id equals the repository's current
 * program id, or null when none matches.
 */
package com.fensanix.kegel.stretching.feedback.domain.usecase

import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository

class GetCurrentProgramNameUseCase(
    private val stretchingRepository: StretchingRepository
) {
    suspend operator fun invoke(): String? {
        val programId = stretchingRepository.getCurrentProgramId()
        return stretchingRepository.getStretchingProgramsData().find {
            it.id == programId
        }?.name
    }
}
