/*
 * Rest-stage UI data: a duration, a stage name and an editability flag.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.model

interface FitnessWorkoutUiDataRest {
    val duration: Long
    val stageName: String
    val isDurationEditable: Boolean
}
