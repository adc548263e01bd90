/*
 * Declares the fitness data contract: program lists, including a default-locale list, the current
 * program id, the completed-workout count and the exercise-tutorial setting. Each item is exposed
 * as reads and suspend writes, with flows for the id and the tutorial setting.
 */
package com.fensanix.kegel.feature.fitness.common.domain.repository

import com.fensanix.kegel.feature.fitness.common.model.FitnessProgram
import kotlinx.coroutines.flow.Flow

interface FitnessRepository {

    val currentProgramIdFlow: Flow<Int>

    val isShowExerciseTutorialEnabledFlow: Flow<Boolean>

    fun isShowExerciseTutorialEnabled(): Boolean

    suspend fun resetShowExerciseTutorial()

    suspend fun saveIsShowExerciseTutorialEnabled(isEnabled: Boolean)

    suspend fun getFitnessProgramsData(): List<FitnessProgram>

    suspend fun getCompleteWorkoutsCount(): Int

    suspend fun saveCompleteWorkoutsCount(completeCount: Int)

    suspend fun getDefaultLocaleFitnessProgramsData(): List<FitnessProgram>

    fun getCurrentProgramId(): Int

    suspend fun saveCurrentProgramId(currentProgramId: Int)

}
