/*
 * Offers one navigation action from this feedback screen to the rate difficulty screen, with no
 * arguments; the private constructor leaves only the companion factory.
 */
package com.fensanix.kegel.feature.fitness.feedback.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class FitnessFeedbackFragmentDirections private constructor() {
  companion object {
    fun actionFitnessFeedbackFragmentToFitnessRateDifficultyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fitnessFeedbackFragment_to_fitnessRateDifficultyFragment)
  }
}
