/*
 * Holds the one required navigation argument, storyDestination, for the story screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "storyDestination". Each conversion
 * checks at runtime whether PFStoryDestination is Parcelable or Serializable and throws
 * UnsupportedOperationException if it is neither. Reading throws IllegalArgumentException when the
 * key is absent or holds null, because the argument has no default value.
 */
package com.fensanix.kegel.screens.story

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

data class PFStoryFragmentArgs(
  val storyDestination: PFStoryDestination
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable.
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

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same Parcelable-then-Serializable order as toBundle, so both forms store the
    // value the same way.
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
    fun fromBundle(bundle: Bundle): PFStoryFragmentArgs {
      // The bundle needs the app's class loader to unparcel the custom PFStoryDestination type.
      bundle.classLoader = PFStoryFragmentArgs::class.java.classLoader
      val __storyDestination : PFStoryDestination?
      if (bundle.containsKey("storyDestination")) {
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
          // One untyped get serves both storage forms. The nullable cast lets a stored null reach
          // the explicit check below instead of failing in the cast.
          __storyDestination = bundle.get("storyDestination") as PFStoryDestination?
        } else {
          throw UnsupportedOperationException(PFStoryDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key.
        if (__storyDestination == null) {
          throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue",
            )
      }
      return PFStoryFragmentArgs(__storyDestination)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PFStoryFragmentArgs {
      val __storyDestination : PFStoryDestination?
      if (savedStateHandle.contains("storyDestination")) {
        if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
          // This mirrors fromBundle, but the handle needs no class loader setup.
          __storyDestination = savedStateHandle.get<PFStoryDestination?>("storyDestination")
        } else {
          throw UnsupportedOperationException(PFStoryDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__storyDestination == null) {
          throw IllegalArgumentException("Argument \"storyDestination\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storyDestination\" is missing and does not have an android:defaultValue",
            )
      }
      return PFStoryFragmentArgs(__storyDestination)
    }
  }
}
