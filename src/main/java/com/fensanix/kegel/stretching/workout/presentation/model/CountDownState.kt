/*
 * Lists the countdown overlay states: not initialized, invisible, no changes, or visible with the
 * first exercise's name, image and remaining seconds.
 */
package com.fensanix.kegel.stretching.workout.presentation.model

sealed class CountDownState {

    data object NotInitialized : CountDownState()

    data object Invisible : CountDownState()

    data object NoChanges : CountDownState()

    data class Visible(
        val firstExerciseName: String,
        val firstExerciseImageUrl: String,
        val seconds: Int = COUNT_DOWN_START_TIME_SECONDS
    ) : CountDownState()

    /**
     * Only Visible takes the new seconds value, and every other state is returned unchanged, so a
     * tick never makes the overlay appear.
     */
    fun toSameState(seconds: Int): CountDownState {
        return when (this) {
            is NotInitialized -> this
            is Visible -> this.copy(seconds = seconds)
            is Invisible -> this
            is NoChanges -> this
        }
    }
}
