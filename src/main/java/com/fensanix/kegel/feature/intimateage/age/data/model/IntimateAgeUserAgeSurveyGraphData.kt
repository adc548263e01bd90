/*
 * Serializable pairing of a survey category's now and last values with a signed age delta and
 * summary.
 */
package com.fensanix.kegel.feature.intimateage.age.data.model

import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeUserAgeSurveyGraphData(
    val type: IntimateAgeUserAgeSurveyTypeData,

    val now: Int,
    val last: Int,
    val ageDelta: Float, // - (means negative AgeDelta) + (means positive AgeDelta)
    val summary: String,
)
