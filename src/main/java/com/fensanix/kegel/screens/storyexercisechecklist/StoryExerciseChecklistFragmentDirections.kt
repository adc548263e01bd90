/*
 * Provides the navigation action from the story exercise checklist screen to the short holding
 * dialog, which carries one required story destination. The companion factory wraps the
 * destination in a private NavDirections. Its arguments Bundle is rebuilt on every read, under the
 * key storyDestination.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

/**
 * The private constructor prevents instances, so callers go through the companion factory.
 */
class StoryExerciseChecklistFragmentDirections private constructor() {
  private data class ActionStoryExerciseChecklistFragmentToShortHoldingDialog(
    val storyDestination: PFStoryDestination
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_storyExerciseChecklistFragment_to_shortHoldingDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Because the type check sits in the getter, an unsupported destination type fails only
        // when navigation reads the arguments, not when the factory builds the action.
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
    fun actionStoryExerciseChecklistFragmentToShortHoldingDialog(storyDestination: PFStoryDestination):
        NavDirections = ActionStoryExerciseChecklistFragmentToShortHoldingDialog(storyDestination)
  }
}
