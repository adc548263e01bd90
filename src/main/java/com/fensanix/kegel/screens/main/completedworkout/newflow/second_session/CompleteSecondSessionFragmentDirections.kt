/*
 * Builds NavDirections for three navigation actions. Two take no arguments and are returned as
 * ActionOnlyNavDirections. The exercise-unlocked action wraps exerciseName in a private data
 * class, which builds a fresh Bundle each time arguments is read.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class CompleteSecondSessionFragmentDirections private constructor() {
  /**
   * Private, so callers only get it as NavDirections from the companion factory; as a data class,
   * two instances with equal exerciseName compare equal.
   */
  private data class
      ActionCompleteSecondSessionFragmentToNewExerciseUnlockedFragment(
    public val exerciseName: String,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_completeSecondSessionFragment_to_newExerciseUnlockedFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("exerciseName", this.exerciseName)
        return result
      }
  }

  companion object {
    public fun actionCompleteSecondSessionFragmentToRateDifficultyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_completeSecondSessionFragment_to_rateDifficultyFragment)

    public
        fun actionCompleteSecondSessionFragmentToNewExerciseUnlockedFragment(exerciseName: String):
        NavDirections = ActionCompleteSecondSessionFragmentToNewExerciseUnlockedFragment(exerciseName)

    public fun actionCompleteSecondSessionFragmentToOneStepCloserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_completeSecondSessionFragment_to_oneStepCloserFragment)
  }
}
