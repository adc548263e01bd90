/*
 * Carries the one navigation argument, a nullable FitnessRateDifficultyAction, to and from a
 * Bundle or a SavedStateHandle under the key "action". Writers and readers check the action type
 * on every call and share the key, so what toBundle writes, fromBundle reads back. The key must be
 * present even when its value is null; without it, both readers throw IllegalArgumentException
 * because no default is declared.
 */
package com.fensanix.kegel.feature.fitness.difficulty.comment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.fitness.difficulty.common.model.FitnessRateDifficultyAction
import java.io.Serializable

data class FitnessCommentDifficultyFragmentArgs(
  val action: FitnessRateDifficultyAction?
) : NavArgs {
  /**
   * FitnessRateDifficultyAction implements Parcelable, so the first branch is the one taken.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type that implements both is written as
    // Parcelable. Either way it is stored under the same key.
    if (Parcelable::class.java.isAssignableFrom(FitnessRateDifficultyAction::class.java)) {
      // A null action is still written under the key, so fromBundle finds the key and returns null
      // rather than throwing.
      result.putParcelable("action", this.action as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FitnessRateDifficultyAction::class.java)) {
      result.putSerializable("action", this.action as Serializable?)
    } else {
      throw UnsupportedOperationException(FitnessRateDifficultyAction::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same type checks as toBundle and the same key, but stores the value in a
   * SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(FitnessRateDifficultyAction::class.java)) {
      result.set("action", this.action as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FitnessRateDifficultyAction::class.java)) {
      result.set("action", this.action as Serializable?)
    } else {
      throw UnsupportedOperationException(FitnessRateDifficultyAction::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FitnessCommentDifficultyFragmentArgs {
      // Sets this class's loader so custom Parcelable values in the bundle can be unmarshalled.
      bundle.classLoader = FitnessCommentDifficultyFragmentArgs::class.java.classLoader
      // Assigned exactly once on every path that does not throw, which lets it stay a val.
      val __action : FitnessRateDifficultyAction?
      if (bundle.containsKey("action")) {
        if (Parcelable::class.java.isAssignableFrom(FitnessRateDifficultyAction::class.java) ||
            Serializable::class.java.isAssignableFrom(FitnessRateDifficultyAction::class.java)) {
          // The cast throws ClassCastException if a value of another type was stored under
          // "action".
          __action = bundle.get("action") as FitnessRateDifficultyAction?
        } else {
          throw UnsupportedOperationException(FitnessRateDifficultyAction::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A bundle from toBundle always has the key, even for a null action, so only a bundle
        // built some other way ends here.
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      // Example: toBundle with Increased stores that object under "action", and this returns args
      // holding Increased; a stored null gives args holding null.
      return FitnessCommentDifficultyFragmentArgs(__action)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FitnessCommentDifficultyFragmentArgs {
      val __action : FitnessRateDifficultyAction?
      if (savedStateHandle.contains("action")) {
        if (Parcelable::class.java.isAssignableFrom(FitnessRateDifficultyAction::class.java) ||
            Serializable::class.java.isAssignableFrom(FitnessRateDifficultyAction::class.java)) {
          // An unchecked generic read; a null stored under the key gives a null action, which the
          // class accepts.
          __action = savedStateHandle.get<FitnessRateDifficultyAction?>("action")
        } else {
          throw UnsupportedOperationException(FitnessRateDifficultyAction::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Only a missing key fails; a present key with a null value does not.
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return FitnessCommentDifficultyFragmentArgs(__action)
    }
  }
}
