/*
 * Moves the user's current stretching program one difficulty step up or down. It reads the current
 * program id and the program list from the repository, finds the current program's level and looks
 * up a program at the neighbouring level. Only then does it save the new id, zero the workout
 * progress, reset the tutorial flag and report the change to analytics. Any failed lookup returns
 * NotChanged before anything is written.
 */
package com.fensanix.kegel.stretching.difficulty.rate.domain.usecase

import com.fensanix.kegel.core.stretching.domain.model.DifficultyLevel
import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository
import com.fensanix.kegel.stretching.common.model.StretchingProgram
import com.fensanix.kegel.stretching.difficulty.rate.analitycs.sender.StretchingRateDifficultyAnalyticsSender
import com.fensanix.kegel.stretching.difficulty.rate.domain.model.DifficultyLevelChangeResult

/**
 * These values are added to a level index, so -1 steps down and +1 steps up.
 */
private const val NEGATIVE_DIRECTION = -1
private const val POSITIVE_DIRECTION = 1
/**
 * Completed-workout count written on a switch, so progress restarts on the new program.
 */
private const val EMPTY_PROGRESS = 0

class ChangeCurrentDifficultyLevelUseCase(
    private val stretchingRepository: StretchingRepository,
    private val analyticsSender: StretchingRateDifficultyAnalyticsSender,
) {

    suspend fun increase(): DifficultyLevelChangeResult {
        return changeDifficulty(POSITIVE_DIRECTION)
    }

    suspend fun decrease(): DifficultyLevelChangeResult {
        return changeDifficulty(NEGATIVE_DIRECTION)
    }

    private suspend fun changeDifficulty(direction: Int): DifficultyLevelChangeResult {
        val currentProgramId = stretchingRepository.getCurrentProgramId()
        val programs = stretchingRepository.getStretchingProgramsData()

        val current = getCurrentLevelOrNull(
            programs = programs,
            currentProgramId = currentProgramId,
        ) ?: return DifficultyLevelChangeResult.NotChanged

        // When fromIndexOrNull finds no level at the shifted index, the method returns NotChanged
        // and saves nothing.
        val nextDifficulty = DifficultyLevel.fromIndexOrNull(current.difficultyLevel.index + direction)
            ?: return DifficultyLevelChangeResult.NotChanged

        // If several programs share the target level, the first one in the list is used.
        val nextProgramId = findProgramIdForDifficultyOrNull(programs, nextDifficulty)
            ?: return DifficultyLevelChangeResult.NotChanged

        // The writes come only after every lookup has succeeded, so a failed step leaves stored
        // state untouched.
        stretchingRepository.saveCurrentProgramId(currentProgramId = nextProgramId)
        stretchingRepository.saveCompleteWorkoutsCount(completeCount = EMPTY_PROGRESS)
        stretchingRepository.resetShowExerciseTutorial()

        // Only the indexes are passed on, so the sender's Hard or Easy rating depends on whether
        // the index went down or up.
        sendDifficultyChangedAnalytics(
            prevDifficultyLevel = current.difficultyLevel,
            nextDifficultyLevel = nextDifficulty,
        )
        return DifficultyLevelChangeResult.Changed
    }

    private fun getCurrentLevelOrNull(
        programs: List<StretchingProgram>,
        currentProgramId: Int,
    ): StretchingProgram? {
        return programs.find { it.id == currentProgramId }
    }

    private fun findProgramIdForDifficultyOrNull(
        programs: List<StretchingProgram>,
        difficultyLevel: DifficultyLevel,
    ): Int? {
        return programs.find { it.difficultyLevel == difficultyLevel }?.id
    }

    private fun sendDifficultyChangedAnalytics(
        prevDifficultyLevel: DifficultyLevel,
        nextDifficultyLevel: DifficultyLevel,
    ) {
        analyticsSender.sendDifficultyChangedEvent(
            prevDifficultyLevel = prevDifficultyLevel.index,
            nextDifficultyLevel = nextDifficultyLevel.index,
        )
    }
}
