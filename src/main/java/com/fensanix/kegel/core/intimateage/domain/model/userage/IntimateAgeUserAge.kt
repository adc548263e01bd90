/*
 * Holds one intimacy-age result taken at calculationDate, pairing real age with intimacy age and
 * adding an age trend, survey graphs, an insight message and one breakdown each for kegel
 * training, measurements, sexology, meditations, stretching and fitness.
 */
package com.fensanix.kegel.core.intimateage.domain.model.userage

import java.time.OffsetDateTime

data class IntimateAgeUserAge(
    val calculationDate: OffsetDateTime,
    val realAge: Int,
    val intimacyAge: Float,
    val periodDays: Int,
    val surveyDelta: Float,
    val ageTrend: IntimateAgeUserAgeTrend,
    val surveyResults: List<IntimateAgeUserAgeSurveyGraph>,
    val kegelTraining: IntimateAgeUserAgeKegelTraining,
    val measurements: IntimateAgeUserAgeMeasurements,
    val sexology: IntimateAgeUserAgeSexology,
    val meditations: IntimateAgeUserAgeMeditations,
    val stretching: IntimateAgeUserAgeStretching,
    val fitness: IntimateAgeUserAgeFitness,
    val insightMessage: String,
)
