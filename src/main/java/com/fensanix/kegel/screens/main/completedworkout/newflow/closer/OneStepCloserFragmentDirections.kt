/*
 * Builds the only navigation action out of the one-step-closer destination, which leads to the
 * difficulty rating destination and takes no arguments.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.closer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class OneStepCloserFragmentDirections private constructor() {
  companion object {
    fun actionOneStepCloserFragmentToRateDifficultyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_oneStepCloserFragment_to_rateDifficultyFragment)
  }
}
