/*
 * Exercise-name state, where only Update carries text; NoChanges and Initial hold no data.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.model

sealed class ExerciseNameState {
    data object NoChanges : ExerciseNameState()
    data object Initial : ExerciseNameState()
    data class Update(val text: String) : ExerciseNameState()
}
