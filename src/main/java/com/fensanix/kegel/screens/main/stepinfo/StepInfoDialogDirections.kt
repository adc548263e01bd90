/*
 * Describes the navigation action from the step dialog to the exercise tutorial, which carries an
 * exercise id, a screen id and a step flag. Callers only get it through the companion factory as a
 * NavDirections.
 */
package com.fensanix.kegel.screens.main.stepinfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class StepInfoDialogDirections private constructor() {
  private data class ActionStepDialogToExerciseTutorial(
    val exerciseNameId: Int,
    val screenId: Int,
    val withStep: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_stepDialog_to_ExerciseTutorial

    /**
     * A new Bundle is built on each read, with every value stored under its own property name.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("exerciseNameId", this.exerciseNameId)
        result.putInt("screenId", this.screenId)
        result.putBoolean("withStep", this.withStep)
        return result
      }
  }

  companion object {
    fun actionStepDialogToExerciseTutorial(
      exerciseNameId: Int,
      screenId: Int,
      withStep: Boolean
    ): NavDirections = ActionStepDialogToExerciseTutorial(exerciseNameId, screenId, withStep)
  }
}
