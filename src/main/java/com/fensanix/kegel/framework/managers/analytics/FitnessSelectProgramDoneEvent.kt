/*
 * Records a program selection that has finished as one analytics event holding both the difficulty
 * level before the choice and the level after it.
 */
package com.fensanix.kegel.framework.managers.analytics

import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel
import org.json.JSONObject

private const val FITNESS_SELECT_PROGRAM_DONE = "Fitness Select Program Done"

private const val KEY_CURRENT_LEVEL = "current difficulty"

private const val KEY_PREV_LEVEL = "previous difficulty"

data class FitnessSelectProgramDoneEvent(
    private val prevDifficultyLevel: DifficultyLevel,
    private val nextDifficultyLevel: DifficultyLevel,
) : AnalyticsData(FITNESS_SELECT_PROGRAM_DONE) {

    /**
     * Each read builds a new object: the old level goes under "previous difficulty" and the new
     * one under "current difficulty".
     */
    override val json: JSONObject get() = JSONObject().apply {
        put(KEY_PREV_LEVEL, prevDifficultyLevel)
        put(KEY_CURRENT_LEVEL, nextDifficultyLevel)
    }
}
