/*
 * Holds the one required navigationSource argument of the how-it-works fragment and converts it to
 * and from a Bundle or a SavedStateHandle under the key "navigationSource". Each direction uses
 * reflection to check whether the enum type is Parcelable or Serializable and takes the matching
 * branch. Kotlin enums are Serializable, so that branch is the one used. Reading fails with
 * IllegalArgumentException when the key is missing or holds null, because the argument has no
 * default.
 */
package com.fensanix.kegel.feature.meditations.howitworks.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.meditations.howitworks.presentation.model.MeditationsHowItWorksNavigationSource
import java.io.Serializable

data class MeditationsHowItWorksFragmentArgs(
    val navigationSource: MeditationsHowItWorksNavigationSource
) : NavArgs {
  /**
   * The enum is written with putSerializable, because the Parcelable check is false and the
   * Serializable check is true for this enum type.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(MeditationsHowItWorksNavigationSource::class.java)) {
      result.putParcelable("navigationSource", this.navigationSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MeditationsHowItWorksNavigationSource::class.java)) {
      result.putSerializable("navigationSource",
          this.navigationSource as Serializable)
    } else {
      throw UnsupportedOperationException(MeditationsHowItWorksNavigationSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and branch order as toBundle but stores the value in a new SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MeditationsHowItWorksNavigationSource::class.java)) {
      result.set("navigationSource", this.navigationSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MeditationsHowItWorksNavigationSource::class.java)) {
      result.set("navigationSource", this.navigationSource as Serializable)
    } else {
      throw UnsupportedOperationException(MeditationsHowItWorksNavigationSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MeditationsHowItWorksFragmentArgs {
      // The class loader is set before reading so the bundle can resolve the enum class when it
      // deserializes the stored value.
      bundle.classLoader = MeditationsHowItWorksFragmentArgs::class.java.classLoader
      val __navigationSource : MeditationsHowItWorksNavigationSource?
      if (bundle.containsKey("navigationSource")) {
        if (Parcelable::class.java.isAssignableFrom(MeditationsHowItWorksNavigationSource::class.java) ||
            Serializable::class.java.isAssignableFrom(MeditationsHowItWorksNavigationSource::class.java)) {
          // Casting to a nullable type lets a stored null reach the explicit null check below
          // instead of failing at the cast.
          __navigationSource = bundle.get("navigationSource") as MeditationsHowItWorksNavigationSource?
        } else {
          throw UnsupportedOperationException(MeditationsHowItWorksNavigationSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__navigationSource == null) {
          throw IllegalArgumentException("Argument \"navigationSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        // This branch runs when the key is absent, for example in a Bundle not built by toBundle,
        // and no fallback value exists.
        throw IllegalArgumentException("Required argument \"navigationSource\" is missing and does not have an android:defaultValue")
      }
      return MeditationsHowItWorksFragmentArgs(__navigationSource)
    }

    /**
     * Applies the same key and checks as fromBundle but reads the typed value directly from the
     * handle.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MeditationsHowItWorksFragmentArgs {
      val __navigationSource : MeditationsHowItWorksNavigationSource?
      if (savedStateHandle.contains("navigationSource")) {
        if (Parcelable::class.java.isAssignableFrom(MeditationsHowItWorksNavigationSource::class.java) ||
            Serializable::class.java.isAssignableFrom(MeditationsHowItWorksNavigationSource::class.java)) {
          __navigationSource = savedStateHandle.get<MeditationsHowItWorksNavigationSource?>("navigationSource")
        } else {
          throw UnsupportedOperationException(MeditationsHowItWorksNavigationSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected here, just as a missing key is
        // rejected below.
        if (__navigationSource == null) {
          throw IllegalArgumentException("Argument \"navigationSource\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"navigationSource\" is missing and does not have an android:defaultValue")
      }
      return MeditationsHowItWorksFragmentArgs(__navigationSource)
    }
  }
}
