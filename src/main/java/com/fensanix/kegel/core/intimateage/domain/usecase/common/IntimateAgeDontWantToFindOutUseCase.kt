/*
 * Wraps the don't-want-to-find-out flag of the representation repository. It reads the flag and
 * writes it only as fixed true or false, so callers pass no value.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase.common

import com.fensanix.kegel.core.intimateage.domain.repository.common.IntimateAgeRepresentationRepository

class IntimateAgeDontWantToFindOutUseCase(
    private val repository: IntimateAgeRepresentationRepository,
) {

    suspend fun shouldShowDontWantToFindOut(): Boolean =
        repository.shouldShowDontWantToFindOut()

    suspend fun setShouldShowDontWantToFindOut() =
        repository.setShouldShowDontWantToFindOut(value =  true)

    suspend fun resetShouldShowDontWantToFindOut() =
        repository.setShouldShowDontWantToFindOut(value =  false)
}
