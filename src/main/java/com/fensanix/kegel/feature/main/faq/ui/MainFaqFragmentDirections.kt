/*
 * Builds navigation actions from the FAQ screen to two checklist screens, each carrying a
 * checklist type, a media category and a story destination. Callers use the companion functions,
 * which return a NavDirections whose actionId names a navigation-graph action and whose arguments
 * Bundle is rebuilt on each read. For each argument, a runtime class check chooses Parcelable or
 * Serializable storage, and an UnsupportedOperationException is thrown when the type is neither.
 * Both action classes write the same three keys in the same order and differ only in actionId.
 */
package com.fensanix.kegel.feature.main.faq.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import java.io.Serializable

/**
 * The private constructor means no instance is ever made, so the companion functions are the only
 * entry points.
 */
class MainFaqFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal arguments compare equal and share a hash code.
   */
  private data class ActionMainFaqFragmentToStoryChecklistFragment(
    public val checklistType: ChecklistType,
    public val checklistMediaCategory: ChecklistMediaCategory,
    public val storyDestination: PFStoryDestination
  ) : NavDirections {
    /**
     * This is the resource id of the graph action, so the navigation graph, not this class,
     * decides which fragment opens.
     */
    public override val actionId: Int = R.id.action_mainFaqFragment_to_storyChecklistFragment

    public override val arguments: Bundle
      /**
       * The cast warning is silenced because each cast runs only after isAssignableFrom has shown
       * that the class implements the target interface.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on every read of arguments, so changing one returned bundle does
        // not affect later reads.
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java)) {
          result.putParcelable("checklistType", this.checklistType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
          result.putSerializable("checklistType", this.checklistType as Serializable)
        } else {
          // This throws at the first unsupported type, so later keys are never written and no
          // partial bundle is returned.
          throw UnsupportedOperationException(ChecklistType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These key strings must match the argument names the destination reads; renaming a key
        // only here breaks the lookup.
        if (Parcelable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
          result.putParcelable("checklistMediaCategory",
              this.checklistMediaCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
          result.putSerializable("checklistMediaCategory",
              this.checklistMediaCategory as Serializable)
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
        // Once all three checks pass, the bundle holds exactly three entries.
        return result
      }
  }

  /**
   * This has the same fields and bundle layout as the story-checklist action; only the action id
   * differs.
   */
  private data class ActionMainFaqFragmentToStoryExerciseChecklistFragment(
    public val checklistType: ChecklistType,
    public val checklistMediaCategory: ChecklistMediaCategory,
    public val storyDestination: PFStoryDestination
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_mainFaqFragment_to_storyExerciseChecklistFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
          result.putParcelable("checklistMediaCategory",
              this.checklistMediaCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
          result.putSerializable("checklistMediaCategory",
              this.checklistMediaCategory as Serializable)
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
     * The three values are wrapped unchanged, and no type check runs until arguments is read
     * during navigation.
     */
    public fun actionMainFaqFragmentToStoryChecklistFragment(
      checklistType: ChecklistType,
      checklistMediaCategory: ChecklistMediaCategory,
      storyDestination: PFStoryDestination
    ): NavDirections =
        ActionMainFaqFragmentToStoryChecklistFragment(checklistType,
        checklistMediaCategory, storyDestination)

    /**
     * This matches the function above except for the graph action it targets.
     */
    public fun actionMainFaqFragmentToStoryExerciseChecklistFragment(
      checklistType: ChecklistType,
      checklistMediaCategory: ChecklistMediaCategory,
      storyDestination: PFStoryDestination
    ): NavDirections =
        ActionMainFaqFragmentToStoryExerciseChecklistFragment(checklistType,
        checklistMediaCategory, storyDestination)
  }
}
