/*
 * Builds the navigation action from the clarify dialog to the story checklist fragment and packs
 * its three arguments into a Bundle. The private constructor and private action class mean callers
 * get the action only as a NavDirections from the companion factory. For each argument, reflection
 * checks its type: Parcelable types go in with putParcelable, Serializable ones with
 * putSerializable, and any other type throws.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import java.io.Serializable

class ExerciseClarifyDialogDirections private constructor() {
  /**
   * Being a data class, two actions holding equal checklistType, checklistMediaCategory and
   * storyDestination values compare equal.
   */
  private data class ActionExerciseClarifyDialogToStoryChecklistFragment(
    val checklistType: ChecklistType,
    val checklistMediaCategory: ChecklistMediaCategory,
    val storyDestination: PFStoryDestination,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_exerciseClarifyDialog_to_storyChecklistFragment

    /**
     * The getter builds a fresh Bundle on every read, and the receiving side looks the values up
     * under these same three keys.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable; an enum type falls to the Serializable branch, since every Java enum is
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java)) {
          result.putParcelable("checklistType", this.checklistType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
          result.putSerializable("checklistType", this.checklistType as Serializable)
        } else {
          // This exception is thrown when arguments is read, not when the action is created, so an
          // unsupported type shows up only at navigation time.
          throw UnsupportedOperationException(ChecklistType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
          result.putParcelable("checklistMediaCategory", this.checklistMediaCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
          result.putSerializable("checklistMediaCategory", this.checklistMediaCategory as Serializable)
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
    /**
     * This is the only way to get the action; it wraps the three values without checking them, and
     * they are turned into a Bundle only when arguments is read.
     */
    public fun actionExerciseClarifyDialogToStoryChecklistFragment(
      checklistType: ChecklistType,
      checklistMediaCategory: ChecklistMediaCategory,
      storyDestination: PFStoryDestination,
    ): NavDirections = ActionExerciseClarifyDialogToStoryChecklistFragment(checklistType,
        checklistMediaCategory, storyDestination)
  }
}
