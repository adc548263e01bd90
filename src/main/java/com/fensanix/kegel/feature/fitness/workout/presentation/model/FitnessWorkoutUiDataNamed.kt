/*
 * Contract for UI data that exposes only a stage name.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.model

interface FitnessWorkoutUiDataNamed {
    val stageName: String
}
