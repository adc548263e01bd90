/*
 * Serializable data pairing a list of monthly age results with a summary text.
 */
package com.fensanix.kegel.feature.intimateage.age.data.model

import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeUserAgeTrendData(
    val trends: List<IntimateAgeUserAgeMonthResultData>,
    val summary: String
)
