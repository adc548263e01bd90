/*
 * Provides a typed navigation action from the stretching tutorial screen to the stretching workout
 * screen.
 */
package com.fensanix.kegel.stretching.tutorial.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.fensanix.kegel.R

class StretchingTutorialFragmentDirections private constructor() {
    companion object {
        /**
         * Carries only the action id, so navigating with it passes no arguments.
         */
        fun actionStretchingTutorialFragmentToStretchingWorkoutFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_stretchingTutorialFragment_to_stretchingWorkoutFragment)
    }
}
