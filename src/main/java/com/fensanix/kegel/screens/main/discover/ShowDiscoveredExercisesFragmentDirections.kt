/*
 * Builds the NavDirections for the two actions that leave this screen. One goes to a tutorial
 * destination with an exercise name id, a screen id and a step flag. The other goes to a
 * completion screen and takes no arguments. The constructor is private, so callers use only the
 * companion factories.
 */
package com.fensanix.kegel.screens.main.discover

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class ShowDiscoveredExercisesFragmentDirections private constructor() {
  private data class ActionShowDiscoveredExercisesFragmentToExerciseTutorialFragment(
    public val exerciseNameId: Int,
    public val screenId: Int,
    public val withStep: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_showDiscoveredExercisesFragment_to_exerciseTutorialFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
            result.putInt("exerciseNameId", this.exerciseNameId)
            result.putInt("screenId", this.screenId)
            result.putBoolean("withStep", this.withStep)
        return result
      }
  }

  companion object {
    public fun actionShowDiscoveredExercisesFragmentToExerciseTutorialFragment(
      exerciseNameId: Int,
      screenId: Int,
      withStep: Boolean
    ): NavDirections =
        ActionShowDiscoveredExercisesFragmentToExerciseTutorialFragment(exerciseNameId, screenId,
        withStep)

    /**
     * This action has no arguments, so it wraps only the action id.
     */
    public fun actionShowDiscoveredExercisesFragmentToExcellentJobFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_showDiscoveredExercisesFragment_to_excellentJobFragment)
  }
}
