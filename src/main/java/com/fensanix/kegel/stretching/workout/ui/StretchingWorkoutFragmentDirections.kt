/*
 * Provides a typed navigation action from the stretching workout screen to the stretching rate
 * screen.
 */
package com.fensanix.kegel.stretching.workout.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.fensanix.kegel.R

class StretchingWorkoutFragmentDirections private constructor() {
    companion object {
        /**
         * The private constructor leaves this factory as the only entry point, and the action
         * passes no arguments.
         */
        fun actionStretchingWorkoutFragmentToStretchingRateFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_stretchingWorkoutFragment_to_stretchingRateFragment)
    }
}
