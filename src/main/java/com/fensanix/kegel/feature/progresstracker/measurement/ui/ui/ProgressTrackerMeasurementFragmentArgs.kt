/*
 * Carries the screen's single required source argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "source". Writing uses Parcelable storage first, then
 * Serializable. It throws UnsupportedOperationException if ProgressTrackerSourceArg is neither.
 * Reading makes the same check and casts the stored value back. A missing key or a null value
 * throws IllegalArgumentException, so reading never yields an instance without a source.
 */
package com.fensanix.kegel.feature.progresstracker.measurement.ui.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import java.io.Serializable

data class ProgressTrackerMeasurementFragmentArgs(
  val source: ProgressTrackerSourceArg,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs against the class, not the value, so every call takes the same branch for a
    // given type.
    if (Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
      result.putParcelable("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
      result.putSerializable("source", this.source as Serializable)
    } else {
      throw UnsupportedOperationException(ProgressTrackerSourceArg::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
      // Stores the object itself in the handle; the type check only decides which cast is applied.
      result.set("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
      result.set("source", this.source as Serializable)
    } else {
      throw UnsupportedOperationException(ProgressTrackerSourceArg::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProgressTrackerMeasurementFragmentArgs {
      // Sets the class loader so that values of app classes can be read back from the bundle.
      bundle.setClassLoader(ProgressTrackerMeasurementFragmentArgs::class.java.classLoader)
      val __source : ProgressTrackerSourceArg?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java) ||
            Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
          // Bundle.get returns an untyped value that is cast here; a stored value of another type
          // fails with ClassCastException.
          __source = bundle.get("source") as ProgressTrackerSourceArg?
        } else {
          throw UnsupportedOperationException(ProgressTrackerSourceArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present but null value is reported separately from a missing key.
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return ProgressTrackerMeasurementFragmentArgs(__source)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProgressTrackerMeasurementFragmentArgs {
      val __source : ProgressTrackerSourceArg?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java) ||
            Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
          __source = savedStateHandle.get<ProgressTrackerSourceArg?>("source")
        } else {
          throw UnsupportedOperationException(ProgressTrackerSourceArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return ProgressTrackerMeasurementFragmentArgs(__source)
    }
  }
}
