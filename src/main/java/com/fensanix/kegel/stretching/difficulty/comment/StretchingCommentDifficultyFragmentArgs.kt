/*
 * Holds the nullable difficulty action passed to the comment screen and converts it to and from a
 * Bundle or SavedStateHandle under the key "action". Writing checks at runtime whether
 * RateDifficultyAction is Parcelable or Serializable, trying Parcelable first, and throws
 * UnsupportedOperationException if it is neither. Reading needs the key to be present, but a null
 * value under it is allowed and gives a null action.
 */
package com.fensanix.kegel.stretching.difficulty.comment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.stretching.difficulty.common.model.RateDifficultyAction
import java.io.Serializable

data class StretchingCommentDifficultyFragmentArgs(
  val action: RateDifficultyAction?,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
      result.putParcelable("action", this.action as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
      result.putSerializable("action", this.action as Serializable?)
    } else {
      throw UnsupportedOperationException(RateDifficultyAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
      result.set("action", this.action as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
      result.set("action", this.action as Serializable?)
    } else {
      throw UnsupportedOperationException(RateDifficultyAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StretchingCommentDifficultyFragmentArgs {
      // Sets the class loader so the bundle can unparcel the app's own action type.
      bundle.classLoader = StretchingCommentDifficultyFragmentArgs::class.java.classLoader
      val __action : RateDifficultyAction?
      if (bundle.containsKey("action")) {
        if (Parcelable::class.java.isAssignableFrom(RateDifficultyAction::class.java) ||
            Serializable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
          __action = bundle.get("action") as RateDifficultyAction?
        } else {
          throw UnsupportedOperationException(RateDifficultyAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return StretchingCommentDifficultyFragmentArgs(__action)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StretchingCommentDifficultyFragmentArgs {
      val __action : RateDifficultyAction?
      if (savedStateHandle.contains("action")) {
        if (Parcelable::class.java.isAssignableFrom(RateDifficultyAction::class.java) ||
            Serializable::class.java.isAssignableFrom(RateDifficultyAction::class.java)) {
          __action = savedStateHandle["action"]
        } else {
          throw UnsupportedOperationException(RateDifficultyAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return StretchingCommentDifficultyFragmentArgs(__action)
    }
  }
}
