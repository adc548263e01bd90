/*
 * Converts the user-age payload in two stages: the API response becomes the data-layer model, and
 * the data-layer model becomes the domain model. Each stage has one public entry point. It copies
 * the top-level scalar fields by name and hands every nested section to a private extension
 * written for that section, so both stages build the same tree shape. Nothing is computed,
 * validated or defaulted: ages, counts and summaries pass through unchanged. No function here
 * turns a response straight into the domain model, so the domain shape is reached only through the
 * data model.
 */
package com.fensanix.kegel.feature.intimateage.age.data.mapper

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
import com.fensanix.kegel.feature.intimateage.age.data.model.IntimateAgeUserAgeData
import com.fensanix.kegel.feature.intimateage.age.data.model.IntimateAgeUserAgeFitnessData
import com.fensanix.kegel.feature.intimateage.age.data.model.IntimateAgeUserAgeKegelTrainingData
import com.fensanix.kegel.feature.intimateage.age.data.model.IntimateAgeUserAgeMeasurementsData
import com.fensanix.kegel.feature.intimateage.age.data.model.IntimateAgeUserAgeMeditationsData
import com.fensanix.kegel.feature.intimateage.age.data.model.IntimateAgeUserAgeMonthResultData
import com.fensanix.kegel.feature.intimateage.age.data.model.IntimateAgeUserAgeSexologyData
import com.fensanix.kegel.feature.intimateage.age.data.model.IntimateAgeUserAgeStretchingData
import com.fensanix.kegel.feature.intimateage.age.data.model.IntimateAgeUserAgeSurveyGraphData
import com.fensanix.kegel.feature.intimateage.age.data.model.IntimateAgeUserAgeSurveyTypeData
import com.fensanix.kegel.feature.intimateage.age.data.model.IntimateAgeUserAgeTrendData
import com.fensanix.kegel.feature.intimateage.common.data.api.response.userage.IntimateAgeUserAgeFitnessDto
import com.fensanix.kegel.feature.intimateage.common.data.api.response.userage.IntimateAgeUserAgeKegelTrainingDto
import com.fensanix.kegel.feature.intimateage.common.data.api.response.userage.IntimateAgeUserAgeMeasurementsDto
import com.fensanix.kegel.feature.intimateage.common.data.api.response.userage.IntimateAgeUserAgeMeditationsDto
import com.fensanix.kegel.feature.intimateage.common.data.api.response.userage.IntimateAgeUserAgeMonthResultDto
import com.fensanix.kegel.feature.intimateage.common.data.api.response.userage.IntimateAgeUserAgeResponse
import com.fensanix.kegel.feature.intimateage.common.data.api.response.userage.IntimateAgeUserAgeSexologyDto
import com.fensanix.kegel.feature.intimateage.common.data.api.response.userage.IntimateAgeUserAgeStretchingDto
import com.fensanix.kegel.feature.intimateage.common.data.api.response.userage.IntimateAgeUserAgeSurveyGraphDto
import com.fensanix.kegel.feature.intimateage.common.data.api.response.userage.IntimateAgeUserAgeSurveyTypeDto
import com.fensanix.kegel.feature.intimateage.common.data.api.response.userage.IntimateAgeUserAgeTrendDto

/**
 * Builds the data model field by field from the response. The nested sections are called without
 * safe-calls, so each one must be a non-null type. surveyResults is rebuilt with map, which keeps
 * element order and gives an empty list for an empty input.
 */
fun mapIntimateAgeUserAgeResponseToData(response: IntimateAgeUserAgeResponse): IntimateAgeUserAgeData = IntimateAgeUserAgeData(
    calculationDate = response.calculationDate,
    realAge = response.realAge,
    intimacyAge = response.intimacyAge,
    periodDays = response.periodDays,
    surveyDelta = response.surveyDelta,
    ageTrend = response.ageTrend.toData(),
    surveyResults = response.surveyResults.map(IntimateAgeUserAgeSurveyGraphDto::toData),
    kegelTraining = response.kegelTraining.toData(),
    measurements = response.measurements.toData(),
    sexology = response.sexology.toData(),
    meditations = response.meditations.toData(),
    stretching = response.stretching.toData(),
    fitness = response.fitness.toData(),
    insightMessage = response.insightMessage,
)

/**
 * Converts each month result in list order, so a trend holding two months yields two data entries
 * in the same two positions. The summary text is passed through as is.
 */
private fun IntimateAgeUserAgeTrendDto.toData(): IntimateAgeUserAgeTrendData = IntimateAgeUserAgeTrendData(
    trends = trends.map(IntimateAgeUserAgeMonthResultDto::toData),
    summary = summary,
)

/**
 * Leaf conversion that carries the calculation date and age exactly as received.
 */
private fun IntimateAgeUserAgeMonthResultDto.toData(): IntimateAgeUserAgeMonthResultData = IntimateAgeUserAgeMonthResultData(
    calculationDate = calculationDate,
    age = age,
)

/**
 * Only the survey type needs its own conversion. The now and last readings and the age delta are
 * carried over untouched, so the delta is never recomputed from them.
 */
private fun IntimateAgeUserAgeSurveyGraphDto.toData(): IntimateAgeUserAgeSurveyGraphData = IntimateAgeUserAgeSurveyGraphData(
    type = type.toData(),
    now = now,
    last = last,
    ageDelta = ageDelta,
    summary = summary,
)

/**
 * This is an exhaustive when expression with no else branch. If a survey type is added to the
 * response type, compilation fails here until it gets a matching data constant, so no value can be
 * silently dropped or defaulted.
 */
private fun IntimateAgeUserAgeSurveyTypeDto.toData(): IntimateAgeUserAgeSurveyTypeData = when (this) {
    // Each branch pairs constants of the same name; for example, the response ErectileFunction
    // becomes the data ErectileFunction.
    IntimateAgeUserAgeSurveyTypeDto.ErectileFunction -> IntimateAgeUserAgeSurveyTypeData.ErectileFunction
    IntimateAgeUserAgeSurveyTypeDto.BodyControl -> IntimateAgeUserAgeSurveyTypeData.BodyControl
    IntimateAgeUserAgeSurveyTypeDto.SexualConfidence -> IntimateAgeUserAgeSurveyTypeData.SexualConfidence
    IntimateAgeUserAgeSurveyTypeDto.Lifestyle -> IntimateAgeUserAgeSurveyTypeData.Lifestyle
}

/**
 * Copies all six counters and the summary one to one. A zero or out-of-range value, such as a
 * daysPercent above 100, is neither clamped nor rejected here.
 */
private fun IntimateAgeUserAgeKegelTrainingDto.toData(): IntimateAgeUserAgeKegelTrainingData = IntimateAgeUserAgeKegelTrainingData(
    days = days,
    sessions = sessions,
    daysInRow = daysInRow,
    challenges = challenges,
    daysPercent = daysPercent,
    ageDelta = ageDelta,
    summary = summary,
)

/**
 * The before-and-after readings keep their own fields, and ageDelta stays as sent rather than
 * being derived from now minus last.
 */
private fun IntimateAgeUserAgeMeasurementsDto.toData(): IntimateAgeUserAgeMeasurementsData = IntimateAgeUserAgeMeasurementsData(
    now = now,
    last = last,
    ageDelta = ageDelta,
    summary = summary,
)

/**
 * The course and practice counts are copied alongside the delta and summary, with no totals
 * formed.
 */
private fun IntimateAgeUserAgeSexologyDto.toData(): IntimateAgeUserAgeSexologyData = IntimateAgeUserAgeSexologyData(
    courses = courses,
    practices = practices,
    ageDelta = ageDelta,
    summary = summary,
)

/**
 * The meditation count and minutes are copied without any unit conversion or rounding.
 */
private fun IntimateAgeUserAgeMeditationsDto.toData(): IntimateAgeUserAgeMeditationsData = IntimateAgeUserAgeMeditationsData(
    meditations = meditations,
    minutes = minutes,
    ageDelta = ageDelta,
    summary = summary,
)

/**
 * The field set matches the fitness section, but a separate function is needed because the source
 * and target types differ.
 */
private fun IntimateAgeUserAgeStretchingDto.toData(): IntimateAgeUserAgeStretchingData = IntimateAgeUserAgeStretchingData(
    sessions = sessions,
    streak = streak,
    ageDelta = ageDelta,
    summary = summary,
)

/**
 * Copies sessions, streak, delta and summary unchanged, with no check that the streak fits within
 * the sessions.
 */
private fun IntimateAgeUserAgeFitnessDto.toData(): IntimateAgeUserAgeFitnessData = IntimateAgeUserAgeFitnessData(
    sessions = sessions,
    streak = streak,
    ageDelta = ageDelta,
    summary = summary,
)

/**
 * Mirrors the response-to-data entry point field for field. When a field is added to the models,
 * it must be added in both entry points, or its value stops at the data layer.
 */
fun mapIntimateAgeUserAgeDataToDomain(data: IntimateAgeUserAgeData): IntimateAgeUserAge = IntimateAgeUserAge(
    calculationDate = data.calculationDate,
    realAge = data.realAge,
    intimacyAge = data.intimacyAge,
    periodDays = data.periodDays,
    surveyDelta = data.surveyDelta,
    ageTrend = data.ageTrend.toDomain(),
    surveyResults = data.surveyResults.map(IntimateAgeUserAgeSurveyGraphData::toDomain),
    kegelTraining = data.kegelTraining.toDomain(),
    measurements = data.measurements.toDomain(),
    sexology = data.sexology.toDomain(),
    meditations = data.meditations.toDomain(),
    stretching = data.stretching.toDomain(),
    fitness = data.fitness.toDomain(),
    insightMessage = data.insightMessage,
)

/**
 * Keeps month order, so the domain trend lists months in the same order the response sent them.
 */
private fun IntimateAgeUserAgeTrendData.toDomain(): IntimateAgeUserAgeTrend = IntimateAgeUserAgeTrend(
    trends = trends.map(IntimateAgeUserAgeMonthResultData::toDomain),
    summary = summary,
)

/**
 * Leaf conversion from a data month result to a domain month result, with both values unchanged.
 */
private fun IntimateAgeUserAgeMonthResultData.toDomain(): IntimateAgeUserAgeMonthResult = IntimateAgeUserAgeMonthResult(
    calculationDate = calculationDate,
    age = age,
)

/**
 * As in the response-to-data stage, only the type is converted and every other field passes
 * through as is.
 */
private fun IntimateAgeUserAgeSurveyGraphData.toDomain(): IntimateAgeUserAgeSurveyGraph = IntimateAgeUserAgeSurveyGraph(
    type = type.toDomain(),
    now = now,
    last = last,
    ageDelta = ageDelta,
    summary = summary,
)

/**
 * This is exhaustive like its response-to-data counterpart, so every data survey type must have a
 * domain constant of its own for the code to compile.
 */
private fun IntimateAgeUserAgeSurveyTypeData.toDomain(): IntimateAgeUserAgeSurveyType = when (this) {
    IntimateAgeUserAgeSurveyTypeData.ErectileFunction -> IntimateAgeUserAgeSurveyType.ErectileFunction
    IntimateAgeUserAgeSurveyTypeData.BodyControl -> IntimateAgeUserAgeSurveyType.BodyControl
    IntimateAgeUserAgeSurveyTypeData.SexualConfidence -> IntimateAgeUserAgeSurveyType.SexualConfidence
    IntimateAgeUserAgeSurveyTypeData.Lifestyle -> IntimateAgeUserAgeSurveyType.Lifestyle
}

/**
 * Copies the six counters and the summary without change, in the same order as the data-stage
 * conversion.
 */
private fun IntimateAgeUserAgeKegelTrainingData.toDomain(): IntimateAgeUserAgeKegelTraining = IntimateAgeUserAgeKegelTraining(
    days = days,
    sessions = sessions,
    daysInRow = daysInRow,
    challenges = challenges,
    daysPercent = daysPercent,
    ageDelta = ageDelta,
    summary = summary,
)

/**
 * The domain measurements receive the delta exactly as the data layer holds it.
 */
private fun IntimateAgeUserAgeMeasurementsData.toDomain(): IntimateAgeUserAgeMeasurements = IntimateAgeUserAgeMeasurements(
    now = now,
    last = last,
    ageDelta = ageDelta,
    summary = summary,
)

/**
 * The course and practice counts reach the domain unchanged.
 */
private fun IntimateAgeUserAgeSexologyData.toDomain(): IntimateAgeUserAgeSexology = IntimateAgeUserAgeSexology(
    courses = courses,
    practices = practices,
    ageDelta = ageDelta,
    summary = summary,
)

/**
 * Minutes and the meditation count are carried over with no conversion.
 */
private fun IntimateAgeUserAgeMeditationsData.toDomain(): IntimateAgeUserAgeMeditations = IntimateAgeUserAgeMeditations(
    meditations = meditations,
    minutes = minutes,
    ageDelta = ageDelta,
    summary = summary,
)

/**
 * Sessions and streak are copied as is; the stretching and fitness domain types stay distinct.
 */
private fun IntimateAgeUserAgeStretchingData.toDomain(): IntimateAgeUserAgeStretching = IntimateAgeUserAgeStretching(
    sessions = sessions,
    streak = streak,
    ageDelta = ageDelta,
    summary = summary,
)

/**
 * This is the last section conversion, and it copies the four fields with no adjustment.
 */
private fun IntimateAgeUserAgeFitnessData.toDomain(): IntimateAgeUserAgeFitness = IntimateAgeUserAgeFitness(
    sessions = sessions,
    streak = streak,
    ageDelta = ageDelta,
    summary = summary,
)
