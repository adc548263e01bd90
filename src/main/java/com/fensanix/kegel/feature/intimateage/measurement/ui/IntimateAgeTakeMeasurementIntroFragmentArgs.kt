/*
 * Holds the two required navigation arguments, source and measureSource, and moves them into and
 * out of a Bundle or a SavedStateHandle under those same string keys. Writing picks the Parcelable
 * or Serializable path from the declared class of each argument, so the branch taken depends on
 * the type and not on the value. Enum types take the Serializable path, since every Kotlin enum on
 * the JVM is Serializable. Reading requires both keys to exist and to hold non-null values, checks
 * source first, and throws IllegalArgumentException otherwise. A Bundle written by toBundle or a
 * handle written by toSavedStateHandle has both keys that the matching from method requires.
 */
package com.fensanix.kegel.feature.intimateage.measurement.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.measurement.ui.model.IntimateAgeMeasureSourceArg
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Both properties are non-null, so building the class directly skips the null checks that
 * fromBundle and fromSavedStateHandle perform.
 */
data class IntimateAgeTakeMeasurementIntroFragmentArgs(val source: IntimateAgeFeatureEntryPointArg, val measureSource: IntimateAgeMeasureSourceArg) : NavArgs {
  /**
   * Builds a fresh Bundle on each call, holding exactly the keys source and measureSource.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the runtime object: if
    // IntimateAgeFeatureEntryPointArg implements Parcelable, every value goes through
    // putParcelable and the cast below cannot fail.
    if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
        result.putParcelable("source",
          this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
        result.putSerializable("source", this.source as Serializable)
    } else {
        // Reached only when the declared type implements neither interface, so it fails on the
        // first call whatever the value is.
        throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same selection for the second argument; if the block above throws, this key is never
    // written.
    if (Parcelable::class.java.isAssignableFrom(IntimateAgeMeasureSourceArg::class.java)) {
        result.putParcelable("measureSource", this.measureSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IntimateAgeMeasureSourceArg::class.java)) {
        result.putSerializable("measureSource", this.measureSource as Serializable)
    } else {
        throw UnsupportedOperationException(IntimateAgeMeasureSourceArg::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and type checks, but stores the values in a new
   * SavedStateHandle through set.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
        result.set("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
        result.set("source", this.source as Serializable)
    } else {
        throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(IntimateAgeMeasureSourceArg::class.java)) {
        result.set("measureSource", this.measureSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IntimateAgeMeasureSourceArg::class.java)) {
        result.set("measureSource", this.measureSource as Serializable)
    } else {
        throw UnsupportedOperationException(IntimateAgeMeasureSourceArg::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IntimateAgeTakeMeasurementIntroFragmentArgs {
      // Sets the class loader first so that the get calls below can unmarshal Parcelable values of
      // this app's own classes.
      bundle.setClassLoader(IntimateAgeTakeMeasurementIntroFragmentArgs::class.java.classLoader)
      val __source : IntimateAgeFeatureEntryPointArg?
      if (bundle.containsKey("source")) {
        // Either interface passes; the value is read with the untyped get and cast, so a stored
        // value of another type fails here with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ||
            Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
          __source = bundle.get("source") as IntimateAgeFeatureEntryPointArg?
        } else {
          throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected just like a missing key, only with
        // a different message.
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Example: a bundle holding only measureSource fails here, before measureSource is looked
        // at.
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __measureSource : IntimateAgeMeasureSourceArg?
      if (bundle.containsKey("measureSource")) {
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeMeasureSourceArg::class.java) ||
            Serializable::class.java.isAssignableFrom(IntimateAgeMeasureSourceArg::class.java)) {
          __measureSource = bundle.get("measureSource") as IntimateAgeMeasureSourceArg?
        } else {
          throw UnsupportedOperationException(IntimateAgeMeasureSourceArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__measureSource == null) {
          throw IllegalArgumentException("Argument \"measureSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"measureSource\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, because each null or missing path above
      // throws.
      return IntimateAgeTakeMeasurementIntroFragmentArgs(__source, __measureSource)
    }

    /**
     * Applies the same key, type and null checks as fromBundle to a SavedStateHandle, with no
     * class loader step.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        IntimateAgeTakeMeasurementIntroFragmentArgs {
      val __source : IntimateAgeFeatureEntryPointArg?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java) ||
            Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
          __source = savedStateHandle.get<IntimateAgeFeatureEntryPointArg?>("source")
        } else {
          throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in fromBundle, a stored null is treated as an error even though the local is
        // nullable.
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __measureSource : IntimateAgeMeasureSourceArg?
      if (savedStateHandle.contains("measureSource")) {
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeMeasureSourceArg::class.java) ||
            Serializable::class.java.isAssignableFrom(IntimateAgeMeasureSourceArg::class.java)) {
          __measureSource = savedStateHandle.get<IntimateAgeMeasureSourceArg?>("measureSource")
        } else {
          throw UnsupportedOperationException(IntimateAgeMeasureSourceArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__measureSource == null) {
          throw IllegalArgumentException("Argument \"measureSource\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"measureSource\" is missing and does not have an android:defaultValue")
      }
      return IntimateAgeTakeMeasurementIntroFragmentArgs(__source, __measureSource)
    }
  }
}
