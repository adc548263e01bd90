/*
 * Holds the countdown as four display strings. The all-zero Initial state is shown before the
 * first tick and again after the timer finishes.
 */
package com.fensanix.kegel.feature.intimateage.timercongrats.presentation.model

data class IntimateAgeTimerCongratsViewState(
    val days: String,
    val hours: String,
    val minutes: String,
    val seconds: String,
) {

    companion object {
        private const val INITIAL_VALUE = "00"
        val Initial = IntimateAgeTimerCongratsViewState(
            days = INITIAL_VALUE,
            hours = INITIAL_VALUE,
            minutes = INITIAL_VALUE,
            seconds = INITIAL_VALUE,
        )

    }
}
