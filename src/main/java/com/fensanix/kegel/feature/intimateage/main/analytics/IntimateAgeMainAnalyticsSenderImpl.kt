/*
 * Turns the intimate age main screen's state into analytics events and hands them to
 * AnalyticsLogger.logAsync. The shown event carries a state label derived from the progress stage,
 * where the timer stage also depends on the current time from TimeProvider. It also carries the
 * user's age result, first built as a nested JSONObject and then flattened into single-level keys
 * by flatten. Nested keys such as summary or age_delta repeat across sections and only become
 * distinct once flattening adds their parent prefix. The class keeps no state between calls, so
 * the two send methods can be called in any order.
 */
package com.fensanix.kegel.feature.intimateage.main.analytics

import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAge
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeFitness
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeKegelTraining
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeMeasurements
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeMeditations
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeMonthResult
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeSexology
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeStretching
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeSurveyGraph
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeSurveyType
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeTrend
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeMainShownEvent
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeMainSyncErrorEvent
import org.json.JSONArray
import org.json.JSONObject
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class IntimateAgeMainAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val timeProvider: TimeProvider
) : IntimateAgeMainAnalyticsSender {

    /**
     * Builds the shown event from the stage label and, when userAge is present, its flattened
     * JSON. A null userAge sends a null ageResult rather than an empty object.
     */
    override fun sendScreenShownEvent(
        stage: IntimateAgeProgressStage,
        userAge: IntimateAgeUserAge?
    ) {
        analyticsLogger.logAsync(
            IntimateAgeMainShownEvent(
                state = stage.toAnalyticsState(),
                ageResult = userAge?.toFlatJson()
            )
        )
    }

    /**
     * Passes the error text through unchanged as the event's only payload.
     */
    override fun sendSyncErrorEvent(error: String) {
        analyticsLogger.logAsync(
            IntimateAgeMainSyncErrorEvent(error)
        )
    }

    /**
     * Maps each progress stage to a fixed label. Because this when is an expression with no else
     * branch, a new stage needs a branch here before the code compiles. InUnlockedFeature and
     * InAgeRecount share the age label, and InTimer can report either the timer or the feature
     * unlocked label.
     */
    private fun IntimateAgeProgressStage.toAnalyticsState(): String = when (this) {
        IntimateAgeProgressStage.NotStarted -> STATE_NOT_STARTED
        IntimateAgeProgressStage.InIntro -> STATE_INTRO
        IntimateAgeProgressStage.InSurvey -> STATE_SURVEY
        IntimateAgeProgressStage.InMeasurement -> STATE_MEASUREMENT
        // Reaching the last recap step while still in the timer counts as unlocked.
        is IntimateAgeProgressStage.InTimer -> {
            // Counts whole days from startDate to now and drops partial days: at the same offset,
            // a start at 10:00 and a now of 09:00 two calendar days later gives 1. A start date in
            // the future would give a negative count, which is clamped to 0 before the lookup.
            val passedDays = ChronoUnit.DAYS
                .between(startDate, timeProvider.nowWithOffset)
                .toInt()
                .coerceAtLeast(0)
            // Only a TWENTY_ONE result from highestReached switches the label; any other step
            // keeps the timer label.
            val isHighestDay = IntimateAgeRecapStep.highestReached(passedDays) == IntimateAgeRecapStep.TWENTY_ONE
            if (isHighestDay) STATE_FEATURE_UNLOCKED else STATE_TIMER
        }
        is IntimateAgeProgressStage.InUnlockFeature -> STATE_FEATURE_UNLOCKED
        IntimateAgeProgressStage.InUnlockedFeature -> STATE_AGE
        is IntimateAgeProgressStage.InAgeRecount -> STATE_AGE
    }

    /**
     * Produces the single-level object used as ageResult. For example, kegelTraining.days ends up
     * under kegel_training_days, and the first trend's age ends up under age_trend_trends_0_age.
     */
    private fun IntimateAgeUserAge.toFlatJson(): JSONObject {
        return toNestedJson().flatten()
    }

    /**
     * Builds the nested shape first so each section can reuse short keys, which flatten later
     * prefixes with the section key. With org.json, putting a null object value leaves that key
     * out rather than storing a null.
     */
    private fun IntimateAgeUserAge.toNestedJson(): JSONObject {
        return JSONObject().apply {
            put(KEY_CALCULATION_DATE, calculationDate.toAnalyticsValue())
            put(KEY_REAL_AGE, realAge)
            put(KEY_INTIMACY_AGE, intimacyAge)
            put(KEY_PERIOD_DAYS, periodDays)
            put(KEY_SURVEY_DELTA, surveyDelta)
            put(KEY_INSIGHT_MESSAGE, insightMessage)
            put(KEY_AGE_TREND, ageTrend.toJson())
            // The list's element type decides which overload runs. surveyResults resolves to the
            // survey graph overload renamed by JvmName, while trends inside ageTrend resolves to
            // the month result overload.
            put(KEY_SURVEY_RESULTS, surveyResults.toJsonArray())
            put(KEY_KEGEL_TRAINING, kegelTraining.toJson())
            put(KEY_MEASUREMENTS, measurements.toJson())
            put(KEY_SEXOLOGY, sexology.toJson())
            put(KEY_MEDITATIONS, meditations.toJson())
            put(KEY_STRETCHING, stretching.toJson())
            put(KEY_FITNESS, fitness.toJson())
        }
    }

    private fun IntimateAgeUserAgeTrend.toJson(): JSONObject {
        return JSONObject().apply {
            put(KEY_TREND_SUMMARY, summary)
            put(KEY_TREND_TRENDS, trends.toJsonArray())
        }
    }

    /**
     * Writes one object per month result, in list order, holding its date and age. An empty list
     * yields an empty array, which adds no keys after flattening.
     */
    private fun List<IntimateAgeUserAgeMonthResult>.toJsonArray(): JSONArray {
        return JSONArray().apply {
            this@toJsonArray.forEach { result ->
                put(
                    JSONObject().apply {
                        put(KEY_CALCULATION_DATE, result.calculationDate.toAnalyticsValue())
                        put(KEY_TREND_AGE, result.age)
                    }
                )
            }
        }
    }

    /**
     * The JVM name is needed because both toJsonArray extensions erase to the same List parameter
     * and would otherwise share one JVM signature.
     */
    @JvmName("surveyGraphsToJsonArray")
    private fun List<IntimateAgeUserAgeSurveyGraph>.toJsonArray(): JSONArray {
        return JSONArray().apply {
            this@toJsonArray.forEach { graph ->
                put(
                    JSONObject().apply {
                        // The survey type is written as a fixed snake_case string, so renaming the
                        // enum entries does not change the value sent.
                        put(KEY_SURVEY_TYPE, graph.type.toAnalyticsValue())
                        put(KEY_SURVEY_NOW, graph.now)
                        put(KEY_SURVEY_LAST, graph.last)
                        put(KEY_SURVEY_AGE_DELTA, graph.ageDelta)
                        put(KEY_SURVEY_SUMMARY, graph.summary)
                    }
                )
            }
        }
    }

    private fun IntimateAgeUserAgeKegelTraining.toJson(): JSONObject {
        return JSONObject().apply {
            put(KEY_KEGEL_DAYS, days)
            put(KEY_KEGEL_SESSIONS, sessions)
            put(KEY_KEGEL_DAYS_IN_ROW, daysInRow)
            // challenges is written only when present. A null leaves kegel_training_challenges
            // absent from the flattened event instead of sending a null.
            challenges?.let { put(KEY_KEGEL_CHALLENGES, it) }
            put(KEY_KEGEL_DAYS_PERCENT, daysPercent)
            put(KEY_KEGEL_AGE_DELTA, ageDelta)
            put(KEY_KEGEL_SUMMARY, summary)
        }
    }

    private fun IntimateAgeUserAgeMeasurements.toJson(): JSONObject {
        return JSONObject().apply {
            put(KEY_MEASUREMENTS_NOW, now)
            put(KEY_MEASUREMENTS_LAST, last)
            put(KEY_MEASUREMENTS_AGE_DELTA, ageDelta)
            put(KEY_MEASUREMENTS_SUMMARY, summary)
        }
    }

    private fun IntimateAgeUserAgeSexology.toJson(): JSONObject {
        return JSONObject().apply {
            put(KEY_SEXOLOGY_COURSES, courses)
            put(KEY_SEXOLOGY_PRACTICES, practices)
            put(KEY_SEXOLOGY_AGE_DELTA, ageDelta)
            put(KEY_SEXOLOGY_SUMMARY, summary)
        }
    }

    private fun IntimateAgeUserAgeMeditations.toJson(): JSONObject {
        return JSONObject().apply {
            // The count uses the key meditations inside the meditations section, so its flattened
            // key becomes meditations_meditations.
            put(KEY_MEDITATIONS_COUNT, meditations)
            put(KEY_MEDITATIONS_MINUTES, minutes)
            put(KEY_MEDITATIONS_AGE_DELTA, ageDelta)
            put(KEY_MEDITATIONS_SUMMARY, summary)
        }
    }

    private fun IntimateAgeUserAgeStretching.toJson(): JSONObject {
        return JSONObject().apply {
            put(KEY_STRETCHING_SESSIONS, sessions)
            put(KEY_STRETCHING_STREAK, streak)
            put(KEY_STRETCHING_AGE_DELTA, ageDelta)
            put(KEY_STRETCHING_SUMMARY, summary)
        }
    }

    private fun IntimateAgeUserAgeFitness.toJson(): JSONObject {
        return JSONObject().apply {
            put(KEY_FITNESS_SESSIONS, sessions)
            put(KEY_FITNESS_STREAK, streak)
            put(KEY_FITNESS_AGE_DELTA, ageDelta)
            put(KEY_FITNESS_SUMMARY, summary)
        }
    }

    /**
     * ISO_OFFSET_DATE_TIME keeps the date, the time and the value's own offset, such as +02:00,
     * rather than converting to UTC.
     */
    private fun OffsetDateTime.toAnalyticsValue(): String {
        return format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    private fun IntimateAgeUserAgeSurveyType.toAnalyticsValue(): String {
        return when (this) {
            IntimateAgeUserAgeSurveyType.ErectileFunction -> SURVEY_TYPE_ERECTILE_FUNCTION
            IntimateAgeUserAgeSurveyType.BodyControl -> SURVEY_TYPE_BODY_CONTROL
            IntimateAgeUserAgeSurveyType.SexualConfidence -> SURVEY_TYPE_SEXUAL_CONFIDENCE
            IntimateAgeUserAgeSurveyType.Lifestyle -> SURVEY_TYPE_LIFESTYLE
        }
    }

    private companion object {
        /**
         * State labels are the values sent as the shown event's state. They use spaces, unlike the
         * snake_case JSON keys below.
         */
        const val STATE_NOT_STARTED = "not started"
        const val STATE_INTRO = "intro"
        const val STATE_SURVEY = "survey"
        const val STATE_MEASUREMENT = "measurement"
        const val STATE_TIMER = "timer"
        const val STATE_FEATURE_UNLOCKED = "feature unlocked"
        const val STATE_AGE = "age"

        /**
         * Top-level keys of the age result. After flattening, they also become the prefixes of
         * every nested key.
         */
        const val KEY_CALCULATION_DATE = "calculation_date"
        const val KEY_REAL_AGE = "real_age"
        const val KEY_INTIMACY_AGE = "intimacy_age"
        const val KEY_PERIOD_DAYS = "period_days"
        const val KEY_SURVEY_DELTA = "survey_delta"
        const val KEY_INSIGHT_MESSAGE = "insight_message"
        const val KEY_AGE_TREND = "age_trend"
        const val KEY_SURVEY_RESULTS = "survey_results"
        const val KEY_KEGEL_TRAINING = "kegel_training"
        const val KEY_MEASUREMENTS = "measurements"
        const val KEY_SEXOLOGY = "sexology"
        const val KEY_MEDITATIONS = "meditations"
        const val KEY_STRETCHING = "stretching"
        const val KEY_FITNESS = "fitness"

        /**
         * The section keys below repeat the same strings (summary, age_delta, now, last and
         * others) across sections. They stay distinct in the event only because flattening
         * prepends the section key, for example sexology_age_delta versus fitness_age_delta.
         */
        const val KEY_TREND_SUMMARY = "summary"
        const val KEY_TREND_TRENDS = "trends"
        const val KEY_TREND_AGE = "age"

        const val KEY_SURVEY_TYPE = "type"
        const val KEY_SURVEY_NOW = "now"
        const val KEY_SURVEY_LAST = "last"
        const val KEY_SURVEY_AGE_DELTA = "age_delta"
        const val KEY_SURVEY_SUMMARY = "summary"

        const val KEY_KEGEL_DAYS = "days"
        const val KEY_KEGEL_SESSIONS = "sessions"
        const val KEY_KEGEL_DAYS_IN_ROW = "days_in_row"
        const val KEY_KEGEL_CHALLENGES = "challenges"
        const val KEY_KEGEL_DAYS_PERCENT = "days_percent"
        const val KEY_KEGEL_AGE_DELTA = "age_delta"
        const val KEY_KEGEL_SUMMARY = "summary"

        const val KEY_MEASUREMENTS_NOW = "now"
        const val KEY_MEASUREMENTS_LAST = "last"
        const val KEY_MEASUREMENTS_AGE_DELTA = "age_delta"
        const val KEY_MEASUREMENTS_SUMMARY = "summary"

        const val KEY_SEXOLOGY_COURSES = "courses"
        const val KEY_SEXOLOGY_PRACTICES = "practices"
        const val KEY_SEXOLOGY_AGE_DELTA = "age_delta"
        const val KEY_SEXOLOGY_SUMMARY = "summary"

        const val KEY_MEDITATIONS_COUNT = "meditations"
        const val KEY_MEDITATIONS_MINUTES = "minutes"
        const val KEY_MEDITATIONS_AGE_DELTA = "age_delta"
        const val KEY_MEDITATIONS_SUMMARY = "summary"

        const val KEY_STRETCHING_SESSIONS = "sessions"
        const val KEY_STRETCHING_STREAK = "streak"
        const val KEY_STRETCHING_AGE_DELTA = "age_delta"
        const val KEY_STRETCHING_SUMMARY = "summary"

        const val KEY_FITNESS_SESSIONS = "sessions"
        const val KEY_FITNESS_STREAK = "streak"
        const val KEY_FITNESS_AGE_DELTA = "age_delta"
        const val KEY_FITNESS_SUMMARY = "summary"

        /**
         * Survey type values, sent under keys of the form survey_results_<index>_type.
         */
        const val SURVEY_TYPE_ERECTILE_FUNCTION = "erectile_function"
        const val SURVEY_TYPE_BODY_CONTROL = "body_control"
        const val SURVEY_TYPE_SEXUAL_CONFIDENCE = "sexual_confidence"
        const val SURVEY_TYPE_LIFESTYLE = "lifestyle"
    }
}
