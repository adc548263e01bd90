/*
 * Sealed states for an exercise name: new text to show, no change, or the starting state.
 */
package com.fensanix.kegel.stretching.workout.presentation.model

sealed class ExerciseNameState {

    data class Update(val text: String) : ExerciseNameState()

    data object NoChanges : ExerciseNameState()

    data object Initial : ExerciseNameState()
}
