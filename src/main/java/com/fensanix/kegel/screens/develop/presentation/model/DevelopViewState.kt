/*
 * Immutable state of the develop screen: a loading flag, a status text, the chosen month, day and
 * session, and a flag for marking exercises as viewed.
 */
package com.fensanix.kegel.screens.develop.presentation.model

data class DevelopViewState(
    val isLoading: Boolean,
    val statusMessage: String,
    val selectedMonth: Int,
    val selectedDay: Int,
    val selectedSession: Int,
    val markExercisesAsViewed: Boolean,
) {
    companion object {
        /**
         * Starting state, where month and day count from 1 while the session counts from 0.
         */
        val init = DevelopViewState(
            isLoading = false,
            statusMessage = "",
            selectedMonth = 1,
            selectedDay = 1,
            selectedSession = 0,
            markExercisesAsViewed = false,
        )
    }
}
