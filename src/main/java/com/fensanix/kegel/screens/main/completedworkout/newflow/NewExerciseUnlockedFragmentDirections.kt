/*
 * Holds the action from this screen to the difficulty rating as ActionOnlyNavDirections. It is
 * identified only by its action id and passes an empty argument bundle.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * Only the companion factory builds directions, and the action carries no arguments.
 */
class NewExerciseUnlockedFragmentDirections private constructor() {
  companion object {
    fun actionNewExerciseUnlockedFragmentToRateDifficultyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newExerciseUnlockedFragment_to_rateDifficultyFragment)
  }
}
