/*
 * Countdown overlay states; Visible carries the first exercise's name, image URL and seconds,
 * which default to 3.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.model

sealed class CountDownState {
    data object NotInitialized : CountDownState()
    data class Visible(
        val firstExerciseName: String,
        val firstExerciseImageUrl: String,
        val seconds: Int = COUNT_DOWN_START_TIME_SECONDS
    ) : CountDownState()
    data object Invisible : CountDownState()
    data object NoChanges : CountDownState()

    /**
     * Only Visible is copied with the new seconds; the object states come back unchanged.
     */
    fun toSameState(seconds: Int): CountDownState {
        return when (this) {
            NotInitialized -> NotInitialized
            Invisible -> Invisible
            NoChanges -> NoChanges
            is Visible -> copy(seconds = seconds)
        }
    }
}
