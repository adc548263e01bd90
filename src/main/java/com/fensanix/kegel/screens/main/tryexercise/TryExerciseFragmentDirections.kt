/*
 * Turns an int array into navigation directions for the action from this screen to the
 * discovered-exercises screen. The outer constructor and the data class are private, so the
 * companion factory is the only way to create them.
 */
package com.fensanix.kegel.screens.main.tryexercise

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class TryExerciseFragmentDirections private constructor() {
  private data class ActionTryExerciseFragmentToShowDiscoveredExercisesFragment(
    val exercises: IntArray
  ) : NavDirections {
    override val actionId: Int = R.id.action_tryExerciseFragment_to_showDiscoveredExercisesFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // Each read of the property builds a new Bundle.
        val result = Bundle()
        // The destination must read the same "exercises" key.
        result.putIntArray("exercises", this.exercises)
        return result
      }
  }

  companion object {
    fun actionTryExerciseFragmentToShowDiscoveredExercisesFragment(exercises: IntArray):
        NavDirections = ActionTryExerciseFragmentToShowDiscoveredExercisesFragment(exercises)
  }
}
