/*
 * Carries the single required navigation argument for the gift billing screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "giftBillingMediaType". The writers choose
 * Parcelable or Serializable storage by checking the argument's class at runtime. The readers
 * require the key to be present and its value to be non-null, and throw IllegalArgumentException
 * otherwise. The same key string is used in all four methods, so any rename has to change every
 * one of them.
 */
package com.fensanix.kegel.feature.checklist.giftbilling.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.model.GiftBillingMediaType
import java.io.Serializable

data class GiftBillingFragmentArgs(
  val giftBillingMediaType: GiftBillingMediaType
) : NavArgs {
  /**
   * Parcelable is checked before Serializable, so a type that implements both is written with
   * putParcelable. The checks test the declared class, so every call takes the same branch.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
      result.putParcelable("giftBillingMediaType", this.giftBillingMediaType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
      result.putSerializable("giftBillingMediaType", this.giftBillingMediaType as
          Serializable)
    } else {
      // This is reached only when the type is neither Parcelable nor Serializable. An enum takes
      // the Serializable branch because Java enums implement Serializable.
      throw UnsupportedOperationException(GiftBillingMediaType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @NonNull
  fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same branch order as toBundle, but stores the value in a SavedStateHandle under the
    // same key.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
      result.set("giftBillingMediaType", this.giftBillingMediaType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
      result.set("giftBillingMediaType", this.giftBillingMediaType as Serializable)
    } else {
      throw UnsupportedOperationException(GiftBillingMediaType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @NonNull
    @JvmStatic
    fun fromBundle(bundle: Bundle): GiftBillingFragmentArgs {
      // The class loader is set before reading so that unmarshalling a Parcelable value can find
      // the app's own classes.
      bundle.classLoader = GiftBillingFragmentArgs::class.java.classLoader
      val __giftBillingMediaType : GiftBillingMediaType?
      if (bundle.containsKey("giftBillingMediaType")) {
        if (Parcelable::class.java.isAssignableFrom(GiftBillingMediaType::class.java) ||
            Serializable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
          // A value of some other type under this key fails here with ClassCastException instead
          // of reaching the null check below.
          __giftBillingMediaType = bundle.get("giftBillingMediaType") as GiftBillingMediaType?
        } else {
          throw UnsupportedOperationException(GiftBillingMediaType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, which is rejected separately from the
        // missing-key case.
        if (__giftBillingMediaType == null) {
          throw IllegalArgumentException("Argument \"giftBillingMediaType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"giftBillingMediaType\" is missing and does not have an android:defaultValue")
      }
      return GiftBillingFragmentArgs(__giftBillingMediaType)
    }

    @NonNull
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GiftBillingFragmentArgs {
      val __giftBillingMediaType : GiftBillingMediaType?
      if (savedStateHandle.contains("giftBillingMediaType")) {
        if (Parcelable::class.java.isAssignableFrom(GiftBillingMediaType::class.java) ||
            Serializable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
          __giftBillingMediaType = savedStateHandle["giftBillingMediaType"]
        } else {
          throw UnsupportedOperationException(GiftBillingMediaType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__giftBillingMediaType == null) {
          throw IllegalArgumentException("Argument \"giftBillingMediaType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"giftBillingMediaType\" is missing and does not have an android:defaultValue")
      }
      return GiftBillingFragmentArgs(__giftBillingMediaType)
    }
  }
}
