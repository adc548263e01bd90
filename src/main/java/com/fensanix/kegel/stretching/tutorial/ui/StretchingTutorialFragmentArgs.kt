/*
 * Holds the single required fromScreen navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle. The writers use reflection to check which interface the argument type
 * implements and choose Parcelable or Serializable storage. Every enum is Serializable, so the
 * enum takes the Serializable path. The readers throw IllegalArgumentException when the key is
 * missing or its value is null, so a built instance never holds null.
 */
package com.fensanix.kegel.stretching.tutorial.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class StretchingTutorialFragmentArgs(
  val fromScreen: StretchingTutorialFromScreenArgument
) : NavArgs {
  /**
   * The casts below are only reached on the branch whose interface check matched, even though the
   * compiler flags them as impossible for this type.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces would be stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(StretchingTutorialFromScreenArgument::class.java)) {
      result.putParcelable("fromScreen", this.fromScreen as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StretchingTutorialFromScreenArgument::class.java)) {
      result.putSerializable("fromScreen", this.fromScreen as Serializable)
    } else {
      // Not reached for the enum, because every enum is Serializable.
      throw UnsupportedOperationException(StretchingTutorialFromScreenArgument::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(StretchingTutorialFromScreenArgument::class.java)) {
      // Uses the same "fromScreen" key as toBundle, which both readers look up.
      result.set("fromScreen", this.fromScreen as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StretchingTutorialFromScreenArgument::class.java)) {
      result.set("fromScreen", this.fromScreen as Serializable)
    } else {
      throw UnsupportedOperationException(StretchingTutorialFromScreenArgument::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StretchingTutorialFragmentArgs {
      // Sets the class loader so the bundle can resolve app classes when it unparcels the stored
      // value.
      bundle.classLoader = StretchingTutorialFragmentArgs::class.java.classLoader
      val __fromScreen : StretchingTutorialFromScreenArgument?
      if (bundle.containsKey("fromScreen")) {
        if (Parcelable::class.java.isAssignableFrom(StretchingTutorialFromScreenArgument::class.java) ||
            Serializable::class.java.isAssignableFrom(StretchingTutorialFromScreenArgument::class.java)) {
          // The cast yields null when the key maps to null, and the check below rejects that case.
          // A stored value of another type throws ClassCastException.
          __fromScreen = bundle.get("fromScreen") as StretchingTutorialFromScreenArgument?
        } else {
          throw UnsupportedOperationException(StretchingTutorialFromScreenArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // After this check, __fromScreen is smart-cast to a non-null value for the constructor
        // call.
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      return StretchingTutorialFragmentArgs(__fromScreen)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StretchingTutorialFragmentArgs {
      val __fromScreen : StretchingTutorialFromScreenArgument?
      if (savedStateHandle.contains("fromScreen")) {
        if (Parcelable::class.java.isAssignableFrom(StretchingTutorialFromScreenArgument::class.java) ||
            Serializable::class.java.isAssignableFrom(StretchingTutorialFromScreenArgument::class.java)) {
          // Unlike fromBundle, this method sets no class loader before reading the stored value.
          __fromScreen = savedStateHandle["fromScreen"]
        } else {
          throw UnsupportedOperationException(StretchingTutorialFromScreenArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      return StretchingTutorialFragmentArgs(__fromScreen)
    }
  }
}
