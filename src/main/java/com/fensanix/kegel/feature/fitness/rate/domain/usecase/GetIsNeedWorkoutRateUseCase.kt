/*
 * Decides from the repository's completed-workout count whether the rating prompt is due: on the
 * first completion, the seventh, and every fourteenth after that; otherwise false.
 */
package com.fensanix.kegel.feature.fitness.rate.domain.usecase

import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository

class GetIsNeedWorkoutRateUseCase(
    private val repository: FitnessRepository,
) {
    suspend operator fun invoke(): Boolean {
        val completesCount = repository.getCompleteWorkoutsCount()
        return when {
            complete(completesCount) -> true
            repeat(completesCount) -> true
            else -> false
        }
    }

    private fun complete(completesCount: Int): Boolean {
        return completesCount == FIRST_WORKOUT_NUMBER
    }

    // Rate on the 7th workout and then every 14 workouts after it
    private fun repeat(completesCount: Int): Boolean {
        // && binds tighter than ||, so the modulo test runs only above seven; e.g. 21 gives (21 -
        // 7) % 14 == 0, so true, while 14 gives false.
        return completesCount == SEVENTH_WORKOUT_NUMBER || completesCount > SEVENTH_WORKOUT_NUMBER && (completesCount - SEVENTH_WORKOUT_NUMBER) % FOURTEENTH_WORKOUT_NUMBER == 0
    }
}

private const val FIRST_WORKOUT_NUMBER = 1

private const val SEVENTH_WORKOUT_NUMBER = 7

private const val FOURTEENTH_WORKOUT_NUMBER = 14
