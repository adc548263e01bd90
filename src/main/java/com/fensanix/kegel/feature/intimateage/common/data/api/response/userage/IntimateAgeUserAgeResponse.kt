/*
 * Maps a user-age JSON body to Kotlin properties through kotlinx.serialization, pairing each
 * snake_case key with a field. Scalar results sit beside nested DTOs, one per section, plus a
 * survey list, and IsoOffsetDateTimeSerializer turns calculation_date into an OffsetDateTime.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.userage

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default or a nullable type, so a missing or null key makes decoding throw;
 * real_age and period_days are Int, so a fractional value there also fails.
 */
@Serializable
data class IntimateAgeUserAgeResponse(
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    @SerialName(value = "calculation_date")
    val calculationDate: OffsetDateTime,
    @SerialName(value = "real_age")
    val realAge: Int,
    @SerialName(value = "intimacy_age")
    val intimacyAge: Float,
    @SerialName(value = "period_days")
    val periodDays: Int,
    @SerialName(value = "survey_delta")
    val surveyDelta: Float,
    @SerialName(value = "age_trend")
    val ageTrend: IntimateAgeUserAgeTrendDto,
    @SerialName(value = "survey_results")
    val surveyResults: List<IntimateAgeUserAgeSurveyGraphDto>,
    @SerialName(value = "kegel_training")
    val kegelTraining: IntimateAgeUserAgeKegelTrainingDto,
    @SerialName(value = "measurements")
    val measurements: IntimateAgeUserAgeMeasurementsDto,
    @SerialName(value = "sexology")
    val sexology: IntimateAgeUserAgeSexologyDto,
    @SerialName(value = "meditations")
    val meditations: IntimateAgeUserAgeMeditationsDto,
    @SerialName(value = "stretching")
    val stretching: IntimateAgeUserAgeStretchingDto,
    @SerialName(value = "fitness")
    val fitness: IntimateAgeUserAgeFitnessDto,
    @SerialName(value = "insight_message")
    val insightMessage: String,
)
