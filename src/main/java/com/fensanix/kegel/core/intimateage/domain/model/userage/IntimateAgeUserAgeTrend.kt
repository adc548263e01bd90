/*
 * Bundles a list of per-month age results with one summary text for the whole list.
 */
package com.fensanix.kegel.core.intimateage.domain.model.userage

data class IntimateAgeUserAgeTrend(
    val trends: List<IntimateAgeUserAgeMonthResult>,
    val summary: String,
)
