/*
 * Decides whether the rating prompt follows a finished workout, based on the completed-workout
 * count read from the repository.
 */
package com.fensanix.kegel.stretching.rate.domain.usecase

import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository

private const val FIRST_WORKOUT_NUMBER = 1
private const val SEVENTH_WORKOUT_NUMBER = 7
private const val FOURTEENTH_WORKOUT_NUMBER = 14

class GetIsNeedWorkoutRateUseCase(
    private val repository: StretchingRepository
) {
    // Rating is asked after the first and seventh workout, then every fourteen workouts.
    suspend operator fun invoke(): Boolean {
        val completeWorkoutsCount: Int = repository.getCompleteWorkoutsCount()

        // Returns true for counts 1, 7, 21, 35 and so on. For 21, (21 - 7) % 14 == 0 is true; for
        // 14, the remainder is 7, so it is false. Because && binds tighter than ||, the remainder
        // test applies only to counts above 7.
        return completeWorkoutsCount == FIRST_WORKOUT_NUMBER
                || completeWorkoutsCount == SEVENTH_WORKOUT_NUMBER
                || completeWorkoutsCount > SEVENTH_WORKOUT_NUMBER
                && (completeWorkoutsCount - SEVENTH_WORKOUT_NUMBER) % FOURTEENTH_WORKOUT_NUMBER == 0
    }
}
