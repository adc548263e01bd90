/*
 * Turns workout actions into analytics events and hands each one to AnalyticsLogger. The quit,
 * skip-tutorial and show-tutorial calls first resolve the exercise index to a name through the use
 * case, waiting for it to return, and then log an event carrying that name. The completion call
 * does no lookup and sends its number and difficulty as strings.
 */
package com.fensanix.kegel.feature.fitness.workout.analytics

import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel
import com.fensanix.kegel.feature.fitness.common.domain.usecase.FitnessAnalyticsProgramDataUseCase
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.FitnessWorkoutCompleteEvent
import com.fensanix.kegel.framework.managers.analytics.FitnessWorkoutQuitEvent
import com.fensanix.kegel.framework.managers.analytics.FitnessWorkoutShowTutorialEvent
import com.fensanix.kegel.framework.managers.analytics.FitnessWorkoutSkipTutorialEvent

internal class FitnessWorkoutAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val getFitnessAnalyticsExerciseNameUseCase: FitnessAnalyticsProgramDataUseCase,
) : FitnessWorkoutAnalyticsSender {

    override suspend fun sendQuitEvent(exerciseIndex: Int) {
        val exercise = getExerciseName(exerciseIndex)
        analyticsLogger.log(FitnessWorkoutQuitEvent(exercise))
    }

    override suspend fun sendSkipTutorialEvent(exerciseIndex: Int) {
        val exercise = getExerciseName(exerciseIndex)
        analyticsLogger.log(FitnessWorkoutSkipTutorialEvent(exercise))
    }

    override suspend fun sendShowTutorialEvent(exerciseIndex: Int) {
        val exercise = getExerciseName(exerciseIndex)
        analyticsLogger.log(FitnessWorkoutShowTutorialEvent(exercise))
    }

    override suspend fun sendCompleteEvent(fitnessNumber: Int, difficulty: DifficultyLevel) {
        // Both values go through toString, so a fitnessNumber of 3 is logged as "3" and the
        // difficulty as whatever DifficultyLevel.toString returns.
        analyticsLogger.log(FitnessWorkoutCompleteEvent(fitnessNumber.toString(), difficulty.toString()))
    }

    /**
     * Shared by the three index-based senders, so a change to this lookup changes the name in
     * quit, skip and show events alike.
     */
    private suspend fun getExerciseName(index: Int): String {
        return getFitnessAnalyticsExerciseNameUseCase.getCurrentDefaultLocaleProgramExerciseName(index)
    }
}
