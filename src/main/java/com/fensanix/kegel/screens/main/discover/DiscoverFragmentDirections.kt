/*
 * Builds the navigation action from the discover screen to the discovered-exercises screen,
 * packing the id array into the action's arguments under the key "exercises". The outer class
 * cannot be instantiated, so the companion factory is the only way to get the action.
 */
package com.fensanix.kegel.screens.main.discover

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class DiscoverFragmentDirections private constructor() {
  private data class ActionDiscoverFragmentToShowDiscoveredExercisesFragment(
    val exercises: IntArray
  ) : NavDirections {
    override val actionId: Int = R.id.action_discoverFragment_to_showDiscoveredExercisesFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putIntArray("exercises", this.exercises)
        return result
      }
  }

  companion object {
    fun actionDiscoverFragmentToShowDiscoveredExercisesFragment(exercises: IntArray): NavDirections
        = ActionDiscoverFragmentToShowDiscoveredExercisesFragment(exercises)
  }
}
