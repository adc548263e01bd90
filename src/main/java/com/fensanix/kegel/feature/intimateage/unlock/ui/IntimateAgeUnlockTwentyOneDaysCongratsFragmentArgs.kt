/*
 * Holds the one required origin argument of a navigation destination and moves it into and out of
 * a Bundle or a SavedStateHandle under the key "origin". Writing checks the declared enum class at
 * runtime and tries Parcelable first, then Serializable. Reading requires the key to be present
 * and its value to be non-null, and throws IllegalArgumentException otherwise.
 * IntimateAgeUnlockOrigin implements Parcelable, so the Parcelable branches are the ones taken and
 * the UnsupportedOperationException branches are not reached for this type.
 */
package com.fensanix.kegel.feature.intimateage.unlock.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.feature.intimateage.unlock.ui.model.IntimateAgeUnlockOrigin
import java.io.Serializable

data class IntimateAgeUnlockTwentyOneDaysCongratsFragmentArgs(
  val origin: IntimateAgeUnlockOrigin,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the value, so every call takes the same branch;
    // for this enum that is putParcelable.
    if (Parcelable::class.java.isAssignableFrom(IntimateAgeUnlockOrigin::class.java)) {
      result.putParcelable("origin", this.origin as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IntimateAgeUnlockOrigin::class.java)) {
      result.putSerializable("origin", this.origin as Serializable)
    } else {
      throw UnsupportedOperationException(IntimateAgeUnlockOrigin::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same order of class checks as toBundle, so both containers store the value in the
   * same form under the same key.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(IntimateAgeUnlockOrigin::class.java)) {
      result.set("origin", this.origin as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IntimateAgeUnlockOrigin::class.java)) {
      result.set("origin", this.origin as Serializable)
    } else {
      throw UnsupportedOperationException(IntimateAgeUnlockOrigin::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IntimateAgeUnlockTwentyOneDaysCongratsFragmentArgs {
      // The class loader is set before reading so the bundle can resolve the parcelled enum
      // through its CREATOR when it is unpacked.
      bundle.classLoader = IntimateAgeUnlockTwentyOneDaysCongratsFragmentArgs::class.java.classLoader
      val __origin : IntimateAgeUnlockOrigin?
      if (bundle.containsKey("origin")) {
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeUnlockOrigin::class.java) ||
            Serializable::class.java.isAssignableFrom(IntimateAgeUnlockOrigin::class.java)) {
          // A key that is present but mapped to null fails here; a key that is absent fails in the
          // outer else, so each case gets its own message.
          __origin = bundle.get("origin") as IntimateAgeUnlockOrigin?
          if (__origin == null) {
            throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(IntimateAgeUnlockOrigin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
      return IntimateAgeUnlockTwentyOneDaysCongratsFragmentArgs(__origin)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        IntimateAgeUnlockTwentyOneDaysCongratsFragmentArgs {
      // Follows the same steps as fromBundle but sets no class loader, and it raises the same two
      // distinct errors for a missing key and for a null value.
      val __origin : IntimateAgeUnlockOrigin?
      if (savedStateHandle.contains("origin")) {
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeUnlockOrigin::class.java) ||
            Serializable::class.java.isAssignableFrom(IntimateAgeUnlockOrigin::class.java)) {
          __origin = savedStateHandle.get<IntimateAgeUnlockOrigin?>("origin")
          if (__origin == null) {
            throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(IntimateAgeUnlockOrigin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
      return IntimateAgeUnlockTwentyOneDaysCongratsFragmentArgs(__origin)
    }
  }
}
