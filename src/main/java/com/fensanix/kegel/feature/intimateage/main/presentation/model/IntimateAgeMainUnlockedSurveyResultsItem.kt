/*
 * Data for one survey result row: a title resource id, a badge, now and last integer values, a
 * summary text, and an expanded flag that defaults to false.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

data class IntimateAgeMainUnlockedSurveyResultsItem(
        val titleRes: Int,
        val badge: IntimateAgeUnlockedBadge,
        val now: Int,
        val last: Int,
        val summary: String,
        val isExpanded: Boolean = false,
)
