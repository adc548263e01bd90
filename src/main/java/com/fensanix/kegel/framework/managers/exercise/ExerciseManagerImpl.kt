/*
 * Serves exercises from KegelData. Default-level requests return the stored instances, and
 * current-level requests pass them through ExerciseMapper with the level read from Storage.
 * Checklist exercises come straight from KegelData fields.
 */
package com.fensanix.kegel.framework.managers.exercise

import com.fensanix.kegel.framework.mappers.ExerciseMapper
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.Exercise

class ExerciseManagerImpl(
    private val data: KegelData,
    private val exerciseMapper: ExerciseMapper,
    private val storage: Storage
) : ExerciseManager {

    /**
     * Read from storage on every access, so a level change applies to the next call without
     * rebuilding this manager.
     */
    private val currentDifficultyLevel: Int
        get() = storage.difficultyLevel

    override fun getAllExercisesWithDefaultLevel(): List<Exercise> {
        return data.exercisesData
    }

    override fun getAllExercisesWithCurrentLevel(): List<Exercise> {
        return exerciseMapper.map(data.exercisesData, currentDifficultyLevel)
    }

    override fun getExerciseWithDefaultLevel(name: String): Exercise? {
        // Returns the first exercise whose name equals name exactly, or null if none does.
        return data.exercisesData.find { it.name == name }
    }

    override fun getChecklistExerciseHoldPartOne(): Exercise {
        return data.checklistExerciseHoldingPartOne
    }

    override fun getChecklistExerciseHoldPartTwo(): Exercise {
        return data.checklistExerciseHoldingPartTwo
    }

    override fun getChecklistExerciseShortHolding(): Exercise {
        return data.checklistExerciseShortHolding
    }

    override fun getChecklistExerciseTremble(): Exercise {
        return data.checklistExerciseTrembling
    }

    override fun getChecklistExerciseTrembleExplanation(): Exercise {
        return data.checklistExerciseTremblingExplanation
    }

    override fun getExerciseWithCurrentLevel(name: String): Exercise? {
        // A failed lookup skips the mapper and yields null.
        return getExerciseWithDefaultLevel(name)?.let {
            exerciseMapper.map(it, currentDifficultyLevel)
        }
    }

    override fun getExerciseTime(exercise: Exercise, format: Long): Long {
        var timeInit = 0L
        for (i in 0 until exercise.repeatCount) {
            for (step in exercise.steps) {
                timeInit += step.duration
            }
        }
        // Integer division truncates: repeatCount 3 with step durations 2000 and 1000 gives 9000 /
        // 1000 = 9, and a repeatCount of zero gives 0.
        return timeInit / format
    }

    override fun getExercisesTime(exercises: List<Exercise>, format: Long): Long {
        var timeInit = 0L
        exercises.forEach {
            // Each exercise is divided and truncated on its own, so two exercises of 1500 give 1 +
            // 1 = 2, not 3.
            timeInit += getExerciseTime(it, format)
        }
        return timeInit
    }

}
