/*
 * Builds the navigation actions that lead away from the try-training screen. Each action carries
 * only an action id and no arguments.
 */
package com.fensanix.kegel.screens.onboarding.exercise

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The class is never instantiated; callers use the companion's factory functions instead.
 */
class TryTrainingFragmentDirections private constructor() {
  companion object {
    fun actionTryTrainingFragmentToBeforeYouStart(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tryTrainingFragment_to_beforeYouStart)

    /**
     * This action targets vibroTrainingsFragment, the screen the start button pops back to.
     */
    fun actionTryTrainingFragmentToVibroTrainingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tryTrainingFragment_to_vibroTrainingsFragment)
  }
}
