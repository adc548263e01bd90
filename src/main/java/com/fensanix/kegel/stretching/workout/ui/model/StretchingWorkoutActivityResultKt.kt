/*
 * Key under which a stretching workout screen result value is passed.
 */
package com.fensanix.kegel.stretching.workout.ui.model

const val KEY_STRETCHING_WORKOUT_ACTIVITY_RESULT = "Stretching_Workout_Activity_Result"
