/*
 * Supplies the two navigation actions that lead away from the story checklist screen, as
 * NavDirections objects pairing an action id from R.id with an argument Bundle. The outer class
 * has a private constructor and both action classes are private, so callers reach them only
 * through the companion factory functions, which return the NavDirections interface. Each
 * arguments getter rebuilds its Bundle on every read with the Parcelable-then-Serializable test
 * used in StoryChecklistFragmentArgs, and throws UnsupportedOperationException when a type is
 * neither.
 */
package com.fensanix.kegel.screens.storychecklist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

class StoryChecklistFragmentDirections private constructor() {
  /**
   * Carries only storyDestination; as a data class, two instances with equal destinations compare
   * equal.
   */
  private data class ActionStoryChecklistFragmentToChecklistReadyDialog(
    val storyDestination: PFStoryDestination
  ) : NavDirections {
    override val actionId: Int = R.id.action_storyChecklistFragment_to_checklistReadyDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable under "storyDestination".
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

  /**
   * Needs both values; explanationState is written before storyDestination, so if both types
   * failed the test the exception would name PFMusclesExplanationState.
   */
  private data class ActionStoryChecklistFragmentToChecklistManageDialog(
    val explanationState: PFMusclesExplanationState,
    val storyDestination: PFStoryDestination
  ) : NavDirections {
    override val actionId: Int = R.id.action_storyChecklistFragment_to_checklistManageDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PFMusclesExplanationState::class.java)) {
          result.putParcelable("explanationState", this.explanationState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PFMusclesExplanationState::class.java)) {
          result.putSerializable("explanationState", this.explanationState as Serializable)
        } else {
          throw UnsupportedOperationException(PFMusclesExplanationState::class.java.name +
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

  companion object {
    /**
     * Hides the private class behind the NavDirections return type, so callers see only actionId
     * and arguments.
     */
    fun actionStoryChecklistFragmentToChecklistReadyDialog(storyDestination: PFStoryDestination):
        NavDirections = ActionStoryChecklistFragmentToChecklistReadyDialog(storyDestination)

    /**
     * Parameters come in the same order as the constructor, explanationState first and
     * storyDestination second, and are passed straight through.
     */
    fun actionStoryChecklistFragmentToChecklistManageDialog(explanationState:
        PFMusclesExplanationState, storyDestination: PFStoryDestination): NavDirections =
        ActionStoryChecklistFragmentToChecklistManageDialog(explanationState, storyDestination)
  }
}
