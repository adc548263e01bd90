/*
 * Mapper result: either ready text or a string resource id still to be resolved.
 */
package com.fensanix.kegel.feature.intimateage.survey.analytics.model

import androidx.annotation.StringRes

sealed interface IntimateAgeAnalyticsAnswer {

    data class Literal(val value: String) : IntimateAgeAnalyticsAnswer

    data class Resource(@StringRes val textRes: Int) : IntimateAgeAnalyticsAnswer
}
