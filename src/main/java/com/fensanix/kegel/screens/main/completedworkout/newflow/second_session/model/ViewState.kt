/*
 * Holds the screen state for a day, month, progress, completed days and circle progress; the
 * companion builds the starting state with every sub-state unset.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model

data class ViewState(
    val currentMonth: Int,
    val currentDay: Int,
    val progressState: ProgressState,
    val completeDaysData: CompleteDaysData,
    val circleProgressState: CircleProgressState
) {

    companion object {

        /**
         * Only the date is known at creation; the three sub-states start as NotInitialized or
         * NoChanges until real data replaces them.
         */
        fun createInitial(
            currentMonth: Int,
            currentDay: Int
        ): ViewState = ViewState(
            currentMonth = currentMonth,
            currentDay = currentDay,
            progressState = ProgressState.NotInitialized,
            completeDaysData = CompleteDaysData.NotInitialized,
            circleProgressState = CircleProgressState.NoChanges
        )
    }
}
