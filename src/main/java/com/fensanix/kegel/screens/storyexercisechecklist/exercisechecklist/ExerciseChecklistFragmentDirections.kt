/*
 * Builds the NavDirections objects for the three navigation actions that leave the exercise
 * checklist screen. The companion holds every factory, and the private constructor keeps the outer
 * class from being instantiated. Two actions carry only an action id through
 * ActionOnlyNavDirections. The action to the story checklist wraps its three values in a private
 * data class that turns them into a Bundle through its arguments property.
 */
package com.fensanix.kegel.screens.storyexercisechecklist.exercisechecklist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import java.io.Serializable

class ExerciseChecklistFragmentDirections private constructor() {
  /**
   * Holds the three values as plain properties, and nothing is converted until arguments is read.
   * Being a data class, two instances with equal values compare equal.
   */
  private data class ActionExerciseChecklistFragmentToStoryChecklistFragment(
    public val checklistType: ChecklistType,
    public val checklistMediaCategory: ChecklistMediaCategory,
    public val storyDestination: PFStoryDestination
  ) : NavDirections {
    public override val actionId: Int = R.id.action_exerciseChecklistFragment_to_storyChecklistFragment

    /**
     * The getter builds a new Bundle on every read. For each value Parcelable is checked before
     * Serializable, so an enum goes through putSerializable. A type that is neither throws
     * UnsupportedOperationException at read time, not when the directions object is created.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java)) {
          result.putParcelable("checklistType", this.checklistType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
          result.putSerializable("checklistType", this.checklistType as Serializable)
        } else {
          throw UnsupportedOperationException(ChecklistType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
          result.putParcelable("checklistMediaCategory", this.checklistMediaCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
          result.putSerializable("checklistMediaCategory", this.checklistMediaCategory as
              Serializable)
        } else {
          throw UnsupportedOperationException(ChecklistMediaCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
          result.putParcelable("storyDestination", this.storyDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
          result.putSerializable("storyDestination", this.storyDestination as Serializable)
        } else {
          throw UnsupportedOperationException(PFStoryDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionExerciseChecklistFragmentToExerciseClarifyDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_exerciseChecklistFragment_to_exerciseClarifyDialog)

    public fun actionExerciseChecklistFragmentToTremblingDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_exerciseChecklistFragment_to_tremblingDialog)

    /**
     * The parameters are stored as given, so any type problem surfaces only later, when arguments
     * is read.
     */
    public fun actionExerciseChecklistFragmentToStoryChecklistFragment(
      checklistType: ChecklistType,
      checklistMediaCategory: ChecklistMediaCategory,
      storyDestination: PFStoryDestination
    ): NavDirections =
        ActionExerciseChecklistFragmentToStoryChecklistFragment(checklistType, checklistMediaCategory,
        storyDestination)
  }
}
