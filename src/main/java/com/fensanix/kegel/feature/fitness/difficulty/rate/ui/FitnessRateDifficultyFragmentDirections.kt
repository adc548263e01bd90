/*
 * Builds the navigation directions for the two actions that leave the rate-difficulty screen: one
 * to the message screen and one to the comment screen. Each action passes an optional
 * FitnessRateDifficultyAction under the "action" key. A companion function wraps the value in a
 * private data class. That class's actionId names the graph action, and its arguments getter packs
 * the value into a new Bundle on every read.
 */
package com.fensanix.kegel.feature.fitness.difficulty.rate.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.fitness.difficulty.common.model.FitnessRateDifficultyAction
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * functions.
 */
class FitnessRateDifficultyFragmentDirections private constructor() {
  private data class ActionFitnessRateDifficultyFragmentToFitnessMessageDifficultyFragment(
    val action: FitnessRateDifficultyAction?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_fitnessRateDifficultyFragment_to_fitnessMessageDifficultyFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The test checks the declared class, not the value, so a null action still takes this
        // branch and stores null under "action". If the type implements both interfaces,
        // Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(FitnessRateDifficultyAction::class.java)) {
          result.putParcelable("action", this.action as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FitnessRateDifficultyAction::class.java)) {
          result.putSerializable("action", this.action as Serializable?)
        } else {
          // Reached only when the type is neither Parcelable nor Serializable. The exception comes
          // from each read of arguments, not from building the directions.
          throw UnsupportedOperationException(FitnessRateDifficultyAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionFitnessRateDifficultyFragmentToFitnessCommentDifficultyFragment(
    val action: FitnessRateDifficultyAction?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_fitnessRateDifficultyFragment_to_fitnessCommentDifficultyFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Uses the same branch order as the message action, so both destinations receive "action"
        // in the same form.
        if (Parcelable::class.java.isAssignableFrom(FitnessRateDifficultyAction::class.java)) {
          result.putParcelable("action", this.action as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FitnessRateDifficultyAction::class.java)) {
          result.putSerializable("action", this.action as Serializable?)
        } else {
          throw UnsupportedOperationException(FitnessRateDifficultyAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the NavDirections interface, so callers see only actionId and arguments. Because the
     * wrapper is a data class, two directions holding equal actions compare equal.
     */
    public fun actionFitnessRateDifficultyFragmentToFitnessMessageDifficultyFragment(action:
        FitnessRateDifficultyAction?): NavDirections =
        ActionFitnessRateDifficultyFragmentToFitnessMessageDifficultyFragment(action)

    public fun actionFitnessRateDifficultyFragmentToFitnessCommentDifficultyFragment(action:
        FitnessRateDifficultyAction?): NavDirections =
        ActionFitnessRateDifficultyFragmentToFitnessCommentDifficultyFragment(action)
  }
}
