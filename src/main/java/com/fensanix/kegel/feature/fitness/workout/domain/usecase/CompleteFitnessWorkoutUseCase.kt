/*
 * Records a finished workout: it reads the current program once, saves a progress entry stamped
 * with the current time and that program's difficulty and id, bumps the stored completion count,
 * marks the first session done, then reports analytics with the completion number and difficulty.
 */
package com.fensanix.kegel.feature.fitness.workout.domain.usecase

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.fitness.domain.model.FitnessProgress
import com.fensanix.kegel.core.fitness.domain.repository.FitnessProgressRepository
import com.fensanix.kegel.feature.fitness.common.domain.usecase.GetFitnessWorkoutCompletesCountUseCase
import com.fensanix.kegel.feature.fitness.main.domain.usecase.SubscribeCurrentFitnessProgramUseCase
import com.fensanix.kegel.feature.fitness.workout.analytics.FitnessWorkoutAnalyticsSender
import kotlinx.coroutines.flow.first

class CompleteFitnessWorkoutUseCase(
    private val fitnessProgressRepository: FitnessProgressRepository,
    private val increaseFitnessCompleteWorkoutsUseCase: IncreaseFitnessCompleteWorkoutsUseCase,
    private val setWasFirstFitnessSessionCompletedUseCase: SetWasFirstFitnessSessionCompletedUseCase,
    private val subscribeCurrentFitnessProgramUseCase: SubscribeCurrentFitnessProgramUseCase,
    private val getFitnessWorkoutCompletesCountUseCase: GetFitnessWorkoutCompletesCountUseCase,
    private val analyticsSender: FitnessWorkoutAnalyticsSender,
    private val timeProvider: TimeProvider,
) {
    suspend operator fun invoke() {
        // first() takes one emission and cancels the subscription, so the saved entry and the
        // analytics event both use the program as it stands when the call runs.
        val fitnessProgram = subscribeCurrentFitnessProgramUseCase().first()
        fitnessProgressRepository.saveProgress(
            FitnessProgress(
                createdAt = timeProvider.nowWithOffset,
                difficultyLevel = fitnessProgram.difficultyLevel,
                programId = fitnessProgram.id,
            )
        )
        // The steps run one after another, so an exception from any earlier step skips all later
        // ones, including the analytics event.
        increaseFitnessCompleteWorkoutsUseCase()
        setWasFirstFitnessSessionCompletedUseCase()
        // The completion number is fetched only now, after the increment above has finished.
        analyticsSender.sendCompleteEvent(
            fitnessNumber = getFitnessWorkoutCompletesCountUseCase(),
            difficulty = fitnessProgram.difficultyLevel
        )
    }
}
