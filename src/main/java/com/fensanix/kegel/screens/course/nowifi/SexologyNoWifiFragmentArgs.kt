/*
 * Holds the single required screenType navigation argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "screenType". Writing stores it as Parcelable, with Serializable
 * as the fallback. Reading checks that the key exists and the value is non-null. Because
 * SexologyNoWifiAction implements Parcelable, the first branch is taken and the
 * UnsupportedOperationException branches are not reached.
 */
package com.fensanix.kegel.screens.course.nowifi

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SexologyNoWifiFragmentArgs(
  val screenType: SexologyNoWifiAction
) : NavArgs {
  /**
   * Produces the Bundle form that fromBundle reads back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // This check runs on the declared class, not on the value, so every variant takes the
    // putParcelable branch.
    if (Parcelable::class.java.isAssignableFrom(SexologyNoWifiAction::class.java)) {
      result.putParcelable("screenType", this.screenType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SexologyNoWifiAction::class.java)) {
      result.putSerializable("screenType", this.screenType as Serializable)
    } else {
      throw UnsupportedOperationException(SexologyNoWifiAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Applies the same key and type checks as toBundle, but stores the value in a SavedStateHandle,
   * which is the form fromSavedStateHandle reads.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SexologyNoWifiAction::class.java)) {
      result.set("screenType", this.screenType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SexologyNoWifiAction::class.java)) {
      result.set("screenType", this.screenType as Serializable)
    } else {
      throw UnsupportedOperationException(SexologyNoWifiAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SexologyNoWifiFragmentArgs {
      // Sets the class loader so the parcelled variant can be recreated from the app's classes.
      bundle.classLoader = SexologyNoWifiFragmentArgs::class.java.classLoader
      val __screenType : SexologyNoWifiAction?
      if (bundle.containsKey("screenType")) {
        if (Parcelable::class.java.isAssignableFrom(SexologyNoWifiAction::class.java) ||
            Serializable::class.java.isAssignableFrom(SexologyNoWifiAction::class.java)) {
          // The cast accepts any stored value. A value of another type would throw
          // ClassCastException here.
          __screenType = bundle.get("screenType") as SexologyNoWifiAction?
        } else {
          throw UnsupportedOperationException(SexologyNoWifiAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Catches a key that is present but holds null. A missing key goes to the else branch
        // below. Both cases throw IllegalArgumentException, each with its own message.
        if (__screenType == null) {
          throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
      }
      return SexologyNoWifiFragmentArgs(__screenType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SexologyNoWifiFragmentArgs {
      // Mirrors fromBundle for a SavedStateHandle: a missing key or a null value throws
      // IllegalArgumentException, and otherwise the stored variant is returned.
      val __screenType : SexologyNoWifiAction?
      if (savedStateHandle.contains("screenType")) {
        if (Parcelable::class.java.isAssignableFrom(SexologyNoWifiAction::class.java) ||
            Serializable::class.java.isAssignableFrom(SexologyNoWifiAction::class.java)) {
          __screenType = savedStateHandle.get<SexologyNoWifiAction?>("screenType")
        } else {
          throw UnsupportedOperationException(SexologyNoWifiAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__screenType == null) {
          throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
      }
      return SexologyNoWifiFragmentArgs(__screenType)
    }
  }
}
