/*
 * Events a countdown emits: Tick carries the remaining time split into days, hours, minutes and
 * seconds, and Finish marks the end.
 */
package com.fensanix.kegel.feature.intimateage.common.presentation.model

sealed interface IntimateAgeTimerEvent {
    data class Tick(
        val days: Int,
        val hours: Int,
        val minutes: Int,
        val seconds: Int
    ) : IntimateAgeTimerEvent

    data object Finish : IntimateAgeTimerEvent
}
