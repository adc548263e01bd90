/*
 * Returns the first-session flag by calling the repository directly, adding no caching, default
 * value or transformation of its own.
 */
package com.fensanix.kegel.core.fitness.domain.usecase

import com.fensanix.kegel.core.fitness.domain.repository.FitnessFirstSessionRepository

class GetWasFirstFitnessSessionCompletedUseCase(
    private val repository: FitnessFirstSessionRepository
) {

    suspend operator fun invoke(): Boolean {
        return repository.isFirstSessionCompleted()
    }
}
