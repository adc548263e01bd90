/*
 * Reads the difficulty table from a JSON asset with Gson and keeps it in memory for both lookups.
 * loadLevels hands back the parsed object as it is. loadExerciseLevel maps an exercise display
 * name to that exercise's per-level entries and picks one by a 1-based level number. Any failure
 * during that lookup yields a fixed default level.
 */
package com.fensanix.kegel.framework.managers.level

import android.content.res.AssetManager
import com.fensanix.kegel.framework.managers.training.inputStreamToString
import com.fensanix.kegel.model.ExerciseLevel
import com.fensanix.kegel.model.Level
import com.google.gson.Gson

private const val EXERCISE_LEVEL_DATA_NAME = "DifficultyLevel.json"

class ExerciseLevelLoaderImpl(
    private val assetManager: AssetManager
) : ExerciseLevelLoader {
    /**
     * Parsed eagerly in the initializer, so the asset is read when the loader is constructed, and
     * an I/O or parse error is thrown from the constructor.
     */
    private val exerciseLevels: ExerciseLevel = getFromJSON()

    override fun loadLevels(): ExerciseLevel = exerciseLevels

    override fun loadExerciseLevel(exerciseName: String, level: Int): Level = runCatching {
        // Names are matched exactly, case included. Any unknown name falls back to the Trembling
        // entries rather than failing.
        val exerciseLevel = when (exerciseName) {
            "Trembling" -> exerciseLevels.trembling
            "Front Clamp" -> exerciseLevels.frontClamp
            "Short Holding" -> exerciseLevels.shortHolding
            "Holding" -> exerciseLevels.holding
            "Steady Trembling" -> exerciseLevels.steadyTrembling
            "Pulsation" -> exerciseLevels.pulsation
            "Starter" -> exerciseLevels.starter
            "Downstairs" -> exerciseLevels.downstairs
            "Push" -> exerciseLevels.push
            "Rest" -> exerciseLevels.rest
            "Elevator" -> exerciseLevels.elevator
            "Clamp" -> exerciseLevels.clamp
            "Flash" -> exerciseLevels.flash
            "Waves" -> exerciseLevels.waves
            "Reverse Clamp" -> exerciseLevels.reverseClamp
            "Steady Clamp" -> exerciseLevels.steadyClamp
            "Long Steady Clamp" -> exerciseLevels.longSteadyClamp
            "Upstairs" -> exerciseLevels.upstairs
            else -> exerciseLevels.trembling
        }
        // Level numbers are 1-based, so level 1 reads index 0. Level 0, a negative level or one
        // past the end throws, and runCatching turns that into the default below.
        exerciseLevel[level - 1]
    }.getOrDefault(object : Level {
        override val repeats: Int = 1
        override val duration: Float = 1f
    })

    private fun getFromJSON(): ExerciseLevel {
        val inputStream = assetManager.open(EXERCISE_LEVEL_DATA_NAME)
        // use closes the asset stream even if reading it throws.
        val jsonString = inputStream.use { inputStreamToString(it) }
        val gson = Gson()
        return gson.fromJson(jsonString, ExerciseLevel::class.java)
    }
}
