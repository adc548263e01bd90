/*
 * Hands out the repository's flow of the exercise-tutorial setting, so callers collect its changes
 * instead of reading it once.
 */
package com.fensanix.kegel.feature.fitness.common.domain.usecase

import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository
import kotlinx.coroutines.flow.Flow

class SubscribeIsFitnessShowExerciseTutorialEnabledUseCase(
    private val fitnessRepository: FitnessRepository,
) {
    operator fun invoke(): Flow<Boolean> {
        return fitnessRepository.isShowExerciseTutorialEnabledFlow
    }
}
