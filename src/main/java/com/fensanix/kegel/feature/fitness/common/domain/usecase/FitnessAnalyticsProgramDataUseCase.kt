/*
 * Finds the current program in its default-locale form for analytics and names an exercise by its
 * stage position within that program.
 */
package com.fensanix.kegel.feature.fitness.common.domain.usecase

import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository
import com.fensanix.kegel.feature.fitness.common.model.ExerciseStage
import com.fensanix.kegel.feature.fitness.common.model.FitnessProgram

class FitnessAnalyticsProgramDataUseCase(
    private val fitnessRepository: FitnessRepository,
) {

    suspend fun getCurrentDefaultLocaleProgram(): FitnessProgram {
        val programId = fitnessRepository.getCurrentProgramId()
        val defaultProgramsData = fitnessRepository.getDefaultLocaleFitnessProgramsData()
        // first throws NoSuchElementException if no program has the stored id.
        return defaultProgramsData.first { it.id == programId }
    }

    /**
     * Example: stages [rest, A, rest, B] give B for index 2, while index 4 yields an empty slice
     * and falls back to B. If there is no Exercise stage at all, last throws.
     */
    suspend fun getCurrentDefaultLocaleProgramExerciseName(
        exerciseIndex: Int,
    ): String {
        // exerciseIndex counts flattened stages, not exercises, and must lie in 0..stages.size or
        // subList throws.
        val stages = getCurrentDefaultLocaleProgram().exercises
            .flatMap { it.stages }
        // First exercise from the index onwards, otherwise the program's last exercise
        return stages
            .subList(exerciseIndex, stages.size)
            .filterIsInstance<ExerciseStage.Exercise>()
            .firstOrNull()
            ?.name
            ?: stages
                .filterIsInstance<ExerciseStage.Exercise>()
                .last()
                .name
    }
}
