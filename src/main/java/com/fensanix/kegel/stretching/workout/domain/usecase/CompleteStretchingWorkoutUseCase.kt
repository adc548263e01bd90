/*
 * Records a finished stretching workout. It first resolves the current program's difficulty, then
 * saves a timestamped progress entry with that difficulty and the current program id. Next it
 * raises the completed-workout counter and sends an analytics completion event with the count read
 * afterwards and the same difficulty. All steps run one after another within a single suspend
 * call.
 */
package com.fensanix.kegel.stretching.workout.domain.usecase

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.stretching.domain.model.DifficultyLevel
import com.fensanix.kegel.core.stretching.domain.model.StretchingProgress
import com.fensanix.kegel.core.stretching.domain.repository.StretchingProgressRepository
import com.fensanix.kegel.stretching.feedback.domain.usecase.GetStretchingWorkoutCompletesCountUseCase
import com.fensanix.kegel.stretching.rate.domain.usecase.GetCurrentProgramDifficultyUseCase
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.GetCurrentProgramUseCase
import com.fensanix.kegel.stretching.workout.analytics.StretchingWorkoutAnalyticsSender

class CompleteStretchingWorkoutUseCase(
    private val stretchingProgressRepository: StretchingProgressRepository,
    private val increaseCompleteWorkoutsUseCase: IncreaseCompleteWorkoutsUseCase,
    private val getCurrentProgramUseCase: GetCurrentProgramUseCase,
    private val getCurrentProgramDifficultyUseCase: GetCurrentProgramDifficultyUseCase,
    private val getStretchingWorkoutCompletesCountUseCase: GetStretchingWorkoutCompletesCountUseCase,
    private val analyticsSender: StretchingWorkoutAnalyticsSender,
    private val timeProvider: TimeProvider
) {

    suspend operator fun invoke() {
        // A null difficulty falls back to INTERMEDIATE, so the saved progress and the analytics
        // event both always carry a level.
        val currentProgramDifficulty = getCurrentProgramDifficultyUseCase
            .invoke()
            ?: DifficultyLevel.INTERMEDIATE

        val progress = StretchingProgress(
            createdAt = timeProvider.nowWithOffset,
            difficultyLevel = currentProgramDifficulty,
            programId = getCurrentProgramUseCase()
        )
        // Progress is saved before the counter changes, so if saving throws, no increment or
        // analytics event follows.
        stretchingProgressRepository.saveProgress(progress)

        increaseCompleteWorkoutsUseCase()
        // The count is read only after the increment call has returned, so the value sent follows
        // this workout's increment.
        val workoutsCount = getStretchingWorkoutCompletesCountUseCase()
        analyticsSender.sendCompleteEvent(
            stretchingNumber = workoutsCount,
            difficulty = currentProgramDifficulty
        )
    }
}
