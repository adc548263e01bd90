/*
 * Holds the one required navigation argument, origin, for the recount-available fragment and
 * converts it to and from a Bundle or a SavedStateHandle under the key "origin". The write methods
 * choose the storage call at runtime: they use Parcelable if IntimateAgeRecountOrigin implements
 * it, else Serializable, and otherwise throw UnsupportedOperationException. The companion readers
 * check the same type rules. They also require the key to be present and its value non-null, and
 * throw IllegalArgumentException otherwise. Writing with toBundle and reading with fromBundle, or
 * toSavedStateHandle with fromSavedStateHandle, uses the same key, so either pair rebuilds the
 * args.
 */
package com.fensanix.kegel.feature.intimateage.recountavailable.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.intimateage.recountavailable.ui.model.IntimateAgeRecountOrigin
import java.io.Serializable

data class IntimateAgeRecountAvailableFragmentArgs(
  val origin: IntimateAgeRecountOrigin,
) : NavArgs {
  /**
   * The compiler cannot prove that origin is Parcelable or Serializable, so the cast warning is
   * silenced. The isAssignableFrom checks make each cast run only when it holds.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first. An enum type falls to the Serializable branch, because every
    // Java enum is Serializable.
    if (Parcelable::class.java.isAssignableFrom(IntimateAgeRecountOrigin::class.java)) {
      result.putParcelable("origin", this.origin as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IntimateAgeRecountOrigin::class.java)) {
      result.putSerializable("origin", this.origin as Serializable)
    } else {
      throw UnsupportedOperationException(IntimateAgeRecountOrigin::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(IntimateAgeRecountOrigin::class.java)) {
      result.set("origin", this.origin as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IntimateAgeRecountOrigin::class.java)) {
      result.set("origin", this.origin as Serializable)
    } else {
      throw UnsupportedOperationException(IntimateAgeRecountOrigin::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): IntimateAgeRecountAvailableFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal app-defined Parcelable classes when it
      // reads origin.
      bundle.classLoader = IntimateAgeRecountAvailableFragmentArgs::class.java.classLoader
      val __origin : IntimateAgeRecountOrigin?
      if (bundle.containsKey("origin")) {
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeRecountOrigin::class.java) ||
            Serializable::class.java.isAssignableFrom(IntimateAgeRecountOrigin::class.java)) {
          // Whether origin was stored as Parcelable or Serializable, it is read back through the
          // same get call and cast.
          __origin = bundle.get("origin") as IntimateAgeRecountOrigin?
        } else {
          throw UnsupportedOperationException(IntimateAgeRecountOrigin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected, because origin is non-nullable.
        if (__origin == null) {
          throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
      return IntimateAgeRecountAvailableFragmentArgs(__origin)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        IntimateAgeRecountAvailableFragmentArgs {
      val __origin : IntimateAgeRecountOrigin?
      if (savedStateHandle.contains("origin")) {
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeRecountOrigin::class.java) ||
            Serializable::class.java.isAssignableFrom(IntimateAgeRecountOrigin::class.java)) {
          // Unlike fromBundle, this needs no class loader setup, because the handle holds the
          // stored object directly.
          __origin = savedStateHandle["origin"]
        } else {
          throw UnsupportedOperationException(IntimateAgeRecountOrigin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__origin == null) {
          throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
      return IntimateAgeRecountAvailableFragmentArgs(__origin)
    }
  }
}
