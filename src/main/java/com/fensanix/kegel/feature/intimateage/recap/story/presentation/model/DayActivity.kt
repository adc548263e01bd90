/*
 * Pairs a day's label with the number of sessions completed that day.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.presentation.model

data class DayActivity(
    val dayLabel: String,
    val sessionsCompletedPerDay: Int,
)
