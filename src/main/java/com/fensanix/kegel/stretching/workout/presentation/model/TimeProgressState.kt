/*
 * Describes the workout timer text as preformatted strings, not numeric durations.
 */
package com.fensanix.kegel.stretching.workout.presentation.model

private const val DEFAULT_CURRENT_TIME = "00:00"

sealed class TimeProgressState {
    /**
     * The elapsed text defaults to "00:00" unless a current time is given.
     */
    data class Initial(
        val totalDuration: String,
        val currentTime: String = DEFAULT_CURRENT_TIME,
    ) : TimeProgressState()

    data class Update(val time: String) : TimeProgressState()

    data object NotInitialized : TimeProgressState()
    data object NoChanges : TimeProgressState()
}
