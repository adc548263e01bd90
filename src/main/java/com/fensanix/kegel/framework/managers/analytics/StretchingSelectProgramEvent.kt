/*
 * Describes the two analytics events of the stretching program picker: one when it is shown, with
 * an empty body, and one when a choice is made, carrying the previous and the newly chosen
 * difficulty under separate keys.
 */
package com.fensanix.kegel.framework.managers.analytics

import com.fensanix.kegel.core.stretching.domain.model.DifficultyLevel
import org.json.JSONObject

private const val STRETCHING_SELECT_PROGRAM_DONE = "Stretching Select Program Done"

private const val STRETCHING_SELECT_PROGRAM_SHOWN = "Stretching Select Program Shown"

private const val KEY_PREV_LEVEL = "previous difficulty"

private const val KEY_CURRENT_LEVEL = "current difficulty"

/**
 * As a data class, two events holding the same pair of levels compare equal and share a hash code.
 */
data class StretchingSelectProgramDoneEvent(
    private val prevDifficultyLevel: DifficultyLevel,
    private val nextDifficultyLevel: DifficultyLevel,
) : AnalyticsData(STRETCHING_SELECT_PROGRAM_DONE) {

    override val json: JSONObject get() {
        return JSONObject().apply {
            put(KEY_PREV_LEVEL, prevDifficultyLevel)
            put(KEY_CURRENT_LEVEL, nextDifficultyLevel)
        }
    }
}

/**
 * Has no properties; json returns a new empty object on every call.
 */
class StretchingSelectProgramShownEvent: AnalyticsData(STRETCHING_SELECT_PROGRAM_SHOWN) {

    override val json: JSONObject get() {
        return JSONObject()
    }
}
