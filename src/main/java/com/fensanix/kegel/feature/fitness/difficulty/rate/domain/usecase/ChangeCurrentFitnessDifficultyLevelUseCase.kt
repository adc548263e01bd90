/*
 * Moves the current fitness program one difficulty level up or down. Both public methods go
 * through changeDifficulty, which reads the current id and the program list from the repository
 * and looks for a program at the neighbouring level. Only when every lookup succeeds does it save
 * the new id, zero the workout count, reset the tutorial flag and report the change. Any failed
 * lookup returns NotChanged and nothing is written.
 */
package com.fensanix.kegel.feature.fitness.difficulty.rate.domain.usecase

import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel
import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository
import com.fensanix.kegel.feature.fitness.common.model.FitnessProgram
import com.fensanix.kegel.feature.fitness.difficulty.rate.analitycs.sender.FitnessRateDifficultyAnalyticsSender
import com.fensanix.kegel.feature.fitness.difficulty.rate.domain.model.FitnessDifficultyLevelChangeResult

/**
 * These offsets are added to the current level index. EMPTY_PROGRESS is the workout count stored
 * after a switch.
 */
private const val POSITIVE_DIRECTION = 1
private const val NEGATIVE_DIRECTION = -1
private const val EMPTY_PROGRESS = 0

class ChangeCurrentFitnessDifficultyLevelUseCase(
    private val fitnessRepository: FitnessRepository,
    private val analyticsSender: FitnessRateDifficultyAnalyticsSender,
) {

    suspend fun increase(): FitnessDifficultyLevelChangeResult {
        return changeDifficulty(POSITIVE_DIRECTION)
    }

    suspend fun decrease(): FitnessDifficultyLevelChangeResult {
        return changeDifficulty(NEGATIVE_DIRECTION)
    }

    @Suppress("ReturnCount")
    private suspend fun changeDifficulty(direction: Int): FitnessDifficultyLevelChangeResult {
        val currentProgramId = fitnessRepository.getCurrentProgramId()
        val programs = fitnessRepository.getFitnessProgramsData()

        // If the stored current id matches no program in the list, the call ends here.
        val program = getCurrentLevelOrNull(programs, currentProgramId)
            ?: return FitnessDifficultyLevelChangeResult.NotChanged

        // For example, index 2 with decrease asks for index 1. If no level comes back, nothing is
        // changed.
        val level = DifficultyLevel.fromIndexOrNull(program.difficultyLevel.index + direction)
            ?: return FitnessDifficultyLevelChangeResult.NotChanged

        val programId = findProgramIdForDifficultyOrNull(programs, level)
            ?: return FitnessDifficultyLevelChangeResult.NotChanged

        // The writes come only after all three lookups succeed, so a failed request leaves the
        // stored state untouched.
        fitnessRepository.saveCurrentProgramId(programId)
        fitnessRepository.saveCompleteWorkoutsCount(EMPTY_PROGRESS)
        fitnessRepository.resetShowExerciseTutorial()

        // The old level comes from the program read before the save, so with increase from index 1
        // the event carries 1 and 2.
        sendDifficultyChangedAnalytics(program.difficultyLevel, level)

        return FitnessDifficultyLevelChangeResult.Changed
    }

    private fun getCurrentLevelOrNull(
        programs: List<FitnessProgram>,
        currentProgramId: Int,
    ): FitnessProgram? {
        return programs.find { it.id == currentProgramId }
    }

    private fun findProgramIdForDifficultyOrNull(
        programs: List<FitnessProgram>,
        difficultyLevel: DifficultyLevel,
    ): Int? {
        // Returns the first program in list order at that level, so when several share a level the
        // earliest entry wins.
        for (fitnessProgram in programs) {
            if (fitnessProgram.difficultyLevel == difficultyLevel) {
                return fitnessProgram.id
            }
        }
        return null
    }

    private fun sendDifficultyChangedAnalytics(
        prevDifficultyLevel: DifficultyLevel,
        nextDifficultyLevel: DifficultyLevel,
    ) {
        analyticsSender.sendDifficultyChangedEvent(prevDifficultyLevel.index, nextDifficultyLevel.index)
    }
}
