/*
 * Exposes the repository's landing data as one callable step; invoking the use case returns
 * whatever getLandingData yields, unchanged.
 */
package com.fensanix.kegel.feature.fitness.landing.domain.usecase

import com.fensanix.kegel.feature.fitness.landing.domain.repository.FitnessLandingRepository
import com.fensanix.kegel.feature.fitness.landing.domain.repository.model.FitnessLandingData

class GetFitnessLandingDataUseCase(
    private val repository: FitnessLandingRepository,
) {

    operator fun invoke(): FitnessLandingData {
        return repository.getLandingData()
    }
}
