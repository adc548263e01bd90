/*
 * Contract for reading the whole difficulty table and picking one exercise's level by its name and
 * level number.
 */
package com.fensanix.kegel.framework.managers.level

import com.fensanix.kegel.model.ExerciseLevel
import com.fensanix.kegel.model.Level

interface ExerciseLevelLoader {
    fun loadLevels(): ExerciseLevel

    fun loadExerciseLevel(exerciseName: String, level: Int): Level
}
