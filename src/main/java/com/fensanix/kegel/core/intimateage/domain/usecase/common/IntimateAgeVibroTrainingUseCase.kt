/*
 * Wraps the after-vibro-training flag of the representation repository. It has one reader and two
 * writers, which store a fixed true or false so callers never pass the value themselves.
 */
package com.fensanix.kegel.core.intimateage.domain.usecase.common

import com.fensanix.kegel.core.intimateage.domain.repository.common.IntimateAgeRepresentationRepository

class IntimateAgeVibroTrainingUseCase(
    private val repository: IntimateAgeRepresentationRepository,
) {

    suspend fun shouldShowAfterVibroTraining(): Boolean =
        repository.shouldShowAfterVibroTraining()

    suspend fun setShouldShowAfterVibroTraining() =
        repository.setShouldShowAfterVibroTraining(value =  true)

    suspend fun setShouldNotShowAfterVibroTraining() =
        repository.setShouldShowAfterVibroTraining(value =  false)
}
