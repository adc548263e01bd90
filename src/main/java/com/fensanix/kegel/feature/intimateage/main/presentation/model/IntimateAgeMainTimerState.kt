/*
 * Holds a countdown's visibility and its days, hours, minutes and seconds as display strings
 * rather than numbers; the Initial instance starts hidden, with every unit set to two zeros.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

internal data class IntimateAgeMainTimerState(
        val isVisible: Boolean,
        val days: String,
        val hours: String,
        val minutes: String,
        val seconds: String,
) {
    companion object {
        private const val INITIAL_VALUE = "00"
        val Initial =
                IntimateAgeMainTimerState(
                        isVisible = false,
                        days = INITIAL_VALUE,
                        hours = INITIAL_VALUE,
                        minutes = INITIAL_VALUE,
                        seconds = INITIAL_VALUE
                )
    }
}
