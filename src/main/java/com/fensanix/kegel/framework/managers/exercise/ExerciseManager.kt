/*
 * Declares the lookup of exercises either as stored or adjusted to the current difficulty level,
 * the total duration of exercises, and the fixed checklist exercises.
 */
package com.fensanix.kegel.framework.managers.exercise

import com.fensanix.kegel.model.Exercise

interface ExerciseManager {

    fun getExerciseWithDefaultLevel(name: String): Exercise?

    fun getExerciseWithCurrentLevel(name: String): Exercise?

    fun getAllExercisesWithDefaultLevel(): List<Exercise>

    fun getAllExercisesWithCurrentLevel(): List<Exercise>

    /**
     * format is a divisor applied to the summed step durations; the default 1000 divides the total
     * by a thousand.
     */
    fun getExerciseTime(exercise: Exercise, format: Long = 1000L): Long

    fun getExercisesTime(exercises: List<Exercise>, format: Long = 1000L): Long

    fun getChecklistExerciseShortHolding(): Exercise

    fun getChecklistExerciseTremble(): Exercise

    fun getChecklistExerciseHoldPartOne(): Exercise

    fun getChecklistExerciseHoldPartTwo(): Exercise

    fun getChecklistExerciseTrembleExplanation(): Exercise

}
