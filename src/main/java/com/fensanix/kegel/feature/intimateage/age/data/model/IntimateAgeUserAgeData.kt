/*
 * Holds one serializable result of an intimacy-age calculation, bundling the real and computed
 * ages, trend, survey graph entries, per-activity sections and a message.
 */
package com.fensanix.kegel.feature.intimateage.age.data.model

import com.fensanix.kegel.api.util.IsoOffsetDateTimeFullSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx decoding fails when any field is absent; OffsetDateTime
 * has no built-in serializer, hence the custom one on calculationDate.
 */
@Serializable
data class IntimateAgeUserAgeData(
    @Serializable(with = IsoOffsetDateTimeFullSerializer::class) val calculationDate: OffsetDateTime,
    val realAge: Int,
    val intimacyAge: Float,
    val periodDays: Int,
    val surveyDelta: Float,
    val ageTrend: IntimateAgeUserAgeTrendData,
    val surveyResults: List<IntimateAgeUserAgeSurveyGraphData>,
    val kegelTraining: IntimateAgeUserAgeKegelTrainingData,
    val measurements: IntimateAgeUserAgeMeasurementsData,
    val sexology: IntimateAgeUserAgeSexologyData,
    val meditations: IntimateAgeUserAgeMeditationsData,
    val stretching: IntimateAgeUserAgeStretchingData,
    val fitness: IntimateAgeUserAgeFitnessData,
    val insightMessage: String,
)
