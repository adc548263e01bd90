/*
 * Turns recap story start and completion into analytics events passed to the logger. Only the
 * start event carries a payload. toJson flattens the recap into a JSON object of shared fields
 * plus fields chosen by the recap subtype, and uses the two list helpers for the nested arrays.
 * The completion event carries just the type.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.analytics

import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecap
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapExerciseType
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapProgress
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeRecapAnalyticsType
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeRecapCompletedEvent
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeRecapStartedEvent
import org.json.JSONArray
import org.json.JSONObject

internal class IntimateAgeRecapStoryAnalyticsSenderImpl(private val analyticsLogger: AnalyticsLogger) : IntimateAgeRecapStoryAnalyticsSender {
    override fun sendStartedEvent(type: IntimateAgeRecapAnalyticsType, recap: IntimateAgeRecap) {
        analyticsLogger.log(IntimateAgeRecapStartedEvent(type, recap.toJson()))
    }

    override fun sendCompletedEvent(type: IntimateAgeRecapAnalyticsType) {
        analyticsLogger.log(IntimateAgeRecapCompletedEvent(type))
    }

    /**
     * Shared fields go in first for every recap. The pf contract counts are written as separate
     * top-level keys rather than as a nested object.
     */
    private fun IntimateAgeRecap.toJson() = JSONObject().apply {
        put(KEY_WEEK_RESULT, weekResult.name)
        put(KEY_PF_TOTAL, pfMuscleContracts.total)
        put(KEY_PF_QUICK, pfMuscleContracts.quick)
        put(KEY_PF_HOLDS, pfMuscleContracts.holds)
        put(KEY_PF_GRADUAL, pfMuscleContracts.gradual)
        put(KEY_PF_REVERSE, pfMuscleContracts.reverse)
        put(KEY_FIRST_WEEK_PROGRESS, firstWeekProgress.toProgressJsonArray())

        // A FirstWeek recap adds only the new exercise names. A SecondWeek recap adds the top
        // exercise, its repeat count and the second week's progress. Each event therefore holds
        // one subtype's extra keys and never the other's.
        when (this@toJson) {
            is IntimateAgeRecap.FirstWeek -> put(KEY_NEW_EXERCISES, newExercises.toExercisesJsonArray())
            is IntimateAgeRecap.SecondWeek -> {
                // org.json removes a key when it is put with null, so a missing top exercise
                // leaves "top exercise" out of the payload instead of sending a null value.
                put(KEY_TOP_EXERCISE, topExercise?.name)
                put(KEY_TOP_EXERCISE_REPEATS, topExerciseRepeats)
                put(KEY_SECOND_WEEK_PROGRESS, secondWeekProgress.toProgressJsonArray())
            }
        }
    }

    /**
     * Keeps list order with one object per entry. Two days give a two-element array such as [{day,
     * month, progress, is closed}, {...}].
     */
    private fun List<IntimateAgeRecapProgress>.toProgressJsonArray() = JSONArray().apply {
        forEach { progress ->
            put(JSONObject().apply {
                put(KEY_DAY, progress.day)
                put(KEY_MONTH, progress.month)
                put(KEY_PROGRESS, progress.progress)
                put(KEY_IS_CLOSED, progress.isDayClosed)
            })
        }
    }

    /**
     * Exercises are sent only by their enum names, as a JSON array of strings.
     */
    private fun List<IntimateAgeRecapExerciseType>.toExercisesJsonArray() = JSONArray().apply {
        forEach { type ->
            put(type.name)
        }
    }
}

/**
 * The keys below are the payload property names exactly as they appear in analytics, spaces
 * included. Changing one changes the reported property.
 */
private const val KEY_DAY = "day"

private const val KEY_MONTH = "month"

private const val KEY_PROGRESS = "progress"

private const val KEY_IS_CLOSED = "is closed"

private const val KEY_WEEK_RESULT = "week result"

private const val KEY_PF_TOTAL = "pf muscle contracts total"

private const val KEY_PF_QUICK = "pf muscle contracts quick"

private const val KEY_PF_HOLDS = "pf muscle contracts holds"

private const val KEY_PF_GRADUAL = "pf muscle contracts gradual"

private const val KEY_PF_REVERSE = "pf muscle contracts reverse"

private const val KEY_FIRST_WEEK_PROGRESS = "first week progress"

private const val KEY_SECOND_WEEK_PROGRESS = "second week progress"

private const val KEY_NEW_EXERCISES = "new exercises"

private const val KEY_TOP_EXERCISE = "top exercise"

private const val KEY_TOP_EXERCISE_REPEATS = "top exercise repeats"
