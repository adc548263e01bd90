/*
 * Builds every navigation action that leaves the workout screen, each as a NavDirections that
 * pairs an action id from R.id with a Bundle of arguments. The four private data classes hold the
 * argument values and build a fresh Bundle on each read of arguments, while the two actions that
 * take no arguments use ActionOnlyNavDirections. Callers reach them only through the companion
 * factory functions, because the private constructor and the private nested types cannot be used
 * from outside.
 */
package com.fensanix.kegel.screens.workout

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class WorkoutFragmentDirections private constructor() {
  private data class ActionWorkoutFragmentToStepInfoDialog(
    val exerciseNameId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_workoutFragment_to_stepInfoDialog

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not affect later
     * reads or this object.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("exerciseNameId", this.exerciseNameId)
        return result
      }
  }

  private data class ActionWorkoutFragmentToExitDialog(
    val exerciseName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_workoutFragment_to_exitDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("exerciseName", this.exerciseName)
        return result
      }
  }

  private data class ActionWorkoutFragmentToCompleteFirstSessionFragment(
    val currentSessionNumber: Int,
    val isNeedRateSession: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_workoutFragment_to_completeFirstSessionFragment

    /**
     * These key strings must match the argument names the destination reads, and the Boolean is
     * stored as a primitive, so it can never be null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("currentSessionNumber", this.currentSessionNumber)
        result.putBoolean("isNeedRateSession", this.isNeedRateSession)
        return result
      }
  }

  private data class ActionWorkoutFragmentToCompleteSecondSessionFragment(
    val hasClosedExercises: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_workoutFragment_to_completeSecondSessionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("hasClosedExercises", this.hasClosedExercises)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so callers never see which concrete class
   * holds the arguments.
   */
  companion object {
    fun actionWorkoutFragmentToStepInfoDialog(exerciseNameId: Int): NavDirections =
        ActionWorkoutFragmentToStepInfoDialog(exerciseNameId)

    fun actionWorkoutFragmentToExitDialog(exerciseName: String): NavDirections =
        ActionWorkoutFragmentToExitDialog(exerciseName)

    fun actionWorkoutFragmentToCompleteFirstSessionFragment(currentSessionNumber: Int,
        isNeedRateSession: Boolean): NavDirections =
        ActionWorkoutFragmentToCompleteFirstSessionFragment(currentSessionNumber, isNeedRateSession)

    fun actionWorkoutFragmentToCompleteSecondSessionFragment(hasClosedExercises: Boolean):
        NavDirections = ActionWorkoutFragmentToCompleteSecondSessionFragment(hasClosedExercises)

    /**
     * No arguments are sent, so only the action id is carried to the destination.
     */
    fun actionWorkoutFragmentToCompleteThirdSessionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_workoutFragment_to_completeThirdSessionFragment)

    fun actionWorkoutFragmentToMainFaqFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_workoutFragment_to_mainFaqFragment)
  }
}
