/*
 * Declares stretching data access: the current program id as a flow or a snapshot, two program
 * lists, the completed workouts count and the exercise-tutorial flag.
 */
package com.fensanix.kegel.stretching.common.domain.repository

import com.fensanix.kegel.stretching.common.model.StretchingProgram

import kotlinx.coroutines.flow.Flow

interface StretchingRepository {

    /**
     * GetCurrentStretchingProgramUseCase maps each id from this flow to a program, so every saved
     * id change reaches its collectors.
     */
    fun getCurrentProgramIdFlow(): Flow<Int>

    fun getCurrentProgramId(): Int

    suspend fun saveCurrentProgramId(currentProgramId: Int)

    suspend fun getStretchingProgramsData(): List<StretchingProgram>

    suspend fun getENStretchingProgramsData(): List<StretchingProgram>

    suspend fun getCompleteWorkoutsCount(): Int

    suspend fun saveCompleteWorkoutsCount(completeCount: Int)

    fun isShowExerciseTutorialEnabledFlow(): Flow<Boolean>

    fun isShowExerciseTutorialEnabled(): Boolean

    suspend fun saveIsShowExerciseTutorialEnabled(isEnabled: Boolean)

    suspend fun resetShowExerciseTutorial()
}
