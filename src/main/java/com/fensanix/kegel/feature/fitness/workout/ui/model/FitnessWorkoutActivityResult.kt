package com.fensanix.kegel.feature.fitness.workout.ui.model

/**
 * The sender and the receiver must use this same string.
 */
const val KEY_FITNESS_WORKOUT_ACTIVITY_RESULT = "Fitness_Workout_Activity_Result"

/**
 * These are the two outcomes a finished workout can report.
 */
enum class FitnessWorkoutActivityResult {
    RATE,
    FINISH
}
