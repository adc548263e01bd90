/*
 * Events about workouts; the one case carries whether workout progress exists.
 */
package com.fensanix.kegel.core.workout.domain.model

sealed class WorkoutBusinessEvent {
    data class WorkoutProgressChanged(val hasWorkoutProgress: Boolean) : WorkoutBusinessEvent()
}
