/*
 * Holds the dialog's two required arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the keys "explanationState" and "storyDestination". Each write checks at
 * runtime whether the declared type is Parcelable, then Serializable, and stores the value with
 * the matching call. A type that is neither throws UnsupportedOperationException. Each read
 * requires both keys to be present and non-null and throws IllegalArgumentException otherwise, so
 * a missing argument fails fast instead of taking a default.
 */
package com.fensanix.kegel.screens.storychecklist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

data class ChecklistManageDialogArgs(
  val explanationState: PFMusclesExplanationState,
  val storyDestination: PFStoryDestination
) : NavArgs {
  /**
   * Writes explanationState first. If its type is unsupported, the exception is thrown before
   * storyDestination is looked at.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    // Any enum class reaches the Serializable branch, since every Java enum is Serializable.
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

  /**
   * Mirrors toBundle, using set on a new SavedStateHandle with the same keys and the same type
   * order.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PFMusclesExplanationState::class.java)) {
      result.set("explanationState", this.explanationState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PFMusclesExplanationState::class.java)) {
      result.set("explanationState", this.explanationState as Serializable)
    } else {
      throw UnsupportedOperationException(PFMusclesExplanationState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
      result.set("storyDestination", this.storyDestination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
      result.set("storyDestination", this.storyDestination as Serializable)
    } else {
      throw UnsupportedOperationException(PFStoryDestination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChecklistManageDialogArgs {
      // The class loader is set so that bundle.get can unmarshal Parcelable values whose classes
      // live in this app.
      bundle.setClassLoader(ChecklistManageDialogArgs::class.java.classLoader)
      val __explanationState : PFMusclesExplanationState?
      if (bundle.containsKey("explanationState")) {
        if (Parcelable::class.java.isAssignableFrom(PFMusclesExplanationState::class.java) ||
            Serializable::class.java.isAssignableFrom(PFMusclesExplanationState::class.java)) {
          // The type check here only guards support. The stored value is cast as is, so a value of
          // another type under this key throws ClassCastException.
          __explanationState = bundle.get("explanationState") as PFMusclesExplanationState?
        } else {
          throw UnsupportedOperationException(PFMusclesExplanationState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is rejected, because the constructor parameter is
        // non-null.
        if (__explanationState == null) {
          throw IllegalArgumentException("Argument \"explanationState\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists for this argument, so a bundle without the key cannot produce args.
        throw IllegalArgumentException("Required argument \"explanationState\" is missing and does not have an android:defaultValue")
      }
      // Same present, supported and non-null sequence as explanationState, run only after that one
      // succeeded.
      val __storyDestination : PFStoryDestination?
      if (bundle.containsKey("storyDestination")) {
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
          __storyDestination = bundle.get("storyDestination") as PFStoryDestination?
        } else {
          throw UnsupportedOperationException(PFStoryDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__storyDestination == null) {
          throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue")
      }
      return ChecklistManageDialogArgs(__explanationState, __storyDestination)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChecklistManageDialogArgs {
      val __explanationState : PFMusclesExplanationState?
      if (savedStateHandle.contains("explanationState")) {
        if (Parcelable::class.java.isAssignableFrom(PFMusclesExplanationState::class.java) ||
            Serializable::class.java.isAssignableFrom(PFMusclesExplanationState::class.java)) {
          // Reads through the generic get. A mismatched stored type surfaces as ClassCastException
          // where the value is used or cast.
          __explanationState = savedStateHandle.get<PFMusclesExplanationState?>("explanationState")
        } else {
          throw UnsupportedOperationException(PFMusclesExplanationState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__explanationState == null) {
          throw IllegalArgumentException("Argument \"explanationState\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"explanationState\" is missing and does not have an android:defaultValue")
      }
      val __storyDestination : PFStoryDestination?
      if (savedStateHandle.contains("storyDestination")) {
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
          __storyDestination = savedStateHandle.get<PFStoryDestination?>("storyDestination")
        } else {
          throw UnsupportedOperationException(PFStoryDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__storyDestination == null) {
          throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, because every null path above has already
      // thrown.
      return ChecklistManageDialogArgs(__explanationState, __storyDestination)
    }
  }
}
