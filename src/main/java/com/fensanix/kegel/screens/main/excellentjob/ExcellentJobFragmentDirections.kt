/*
 * Builds the NavDirections for going from this screen to the workout screen, carrying the session
 * number as an Int argument.
 */
package com.fensanix.kegel.screens.main.excellentjob

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor means callers use only the companion factory.
 */
class ExcellentJobFragmentDirections private constructor() {
  private data class ActionExcellentJobFragmentToWorkoutFragment(
      val currentSessionNumber: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_excellentJobFragment_to_workoutFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination must read the argument under exactly this key.
        result.putInt("currentSessionNumber", this.currentSessionNumber)
        return result
      }
  }

  companion object {
    fun actionExcellentJobFragmentToWorkoutFragment(currentSessionNumber: Int): NavDirections =
        ActionExcellentJobFragmentToWorkoutFragment(currentSessionNumber)
  }
}
