/*
 * Describes what the plan timer screen shows: a recap, either a weekly one or the completed one,
 * or progress still underway.
 */
package com.fensanix.kegel.feature.plan.ui.view.model

sealed class TimerState {
    sealed class Recap : TimerState() {
        data class Weekly(
            val state: TimerRecapWeeklyState,
        ) : Recap()

        data object Completed : Recap()
    }

    /**
     * Holds the progress value together with the current week, the total number of weeks and the
     * days left until unlock.
     */
    data class InProgress(
        val progress: Float,
        val currentWeekIndex: Int,
        val totalWeeks: Int,
        val daysToUnlock: Int,
    ) : TimerState()
}
