/*
 * Declares suspending calls that report a workout's quit, tutorial show or skip, and completion to
 * analytics; three of them take an exercise index.
 */
package com.fensanix.kegel.feature.fitness.workout.analytics

import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel

interface FitnessWorkoutAnalyticsSender {
    suspend fun sendQuitEvent(exerciseIndex: Int)

    suspend fun sendSkipTutorialEvent(exerciseIndex: Int)

    suspend fun sendShowTutorialEvent(exerciseIndex: Int)

    suspend fun sendCompleteEvent(fitnessNumber: Int, difficulty: DifficultyLevel)
}
