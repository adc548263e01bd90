/*
 * Reports whether the first fitness session has been completed, reading the answer straight from
 * the repository.
 */
package com.fensanix.kegel.core.fitness.domain

import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessFirstSessionRepository

class GetWasFirstFitnessSessionCompletedUseCase(private val repository: FitnessFirstSessionRepository) {

    suspend operator fun invoke(): Boolean = repository.isFirstSessionCompleted()

}
