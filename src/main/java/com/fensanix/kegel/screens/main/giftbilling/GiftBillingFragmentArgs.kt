/*
 * Carries the single required gift billing media type between navigation destinations. toBundle
 * and toSavedStateHandle write it under the key giftBillingMediaType, and the companion's
 * fromBundle and fromSavedStateHandle read it back under that same key. The storage form is chosen
 * at runtime from the type's class: Parcelable if it implements that, otherwise Serializable.
 * Reading throws when the key is absent or its value is null, so every writer must supply a
 * non-null value.
 */
package com.fensanix.kegel.screens.main.giftbilling

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.fensanix.kegel.model.GiftBillingMediaType

import java.io.Serializable

data class GiftBillingFragmentArgs(
  val giftBillingMediaType: GiftBillingMediaType,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable;
    // an enum takes the Serializable branch because every Kotlin and Java enum is Serializable.
    if (Parcelable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
      result.putParcelable("giftBillingMediaType", this.giftBillingMediaType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
      result.putSerializable("giftBillingMediaType", this.giftBillingMediaType as
          Serializable)
    } else {
      // Reached only when the type is neither Parcelable nor Serializable.
      throw UnsupportedOperationException(GiftBillingMediaType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GiftBillingFragmentArgs {
      // Sets the class loader so the bundle can rebuild app-defined Parcelable classes before the
      // value is read.
      bundle.setClassLoader(GiftBillingFragmentArgs::class.java.classLoader)
      val __giftBillingMediaType : GiftBillingMediaType?
      if (bundle.containsKey("giftBillingMediaType")) {
        if (Parcelable::class.java.isAssignableFrom(GiftBillingMediaType::class.java) ||
            Serializable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
          // The cast is to a nullable type, so an explicitly stored null reaches the check below,
          // while a value of another type throws ClassCastException here.
          __giftBillingMediaType = bundle.get("giftBillingMediaType") as GiftBillingMediaType?
        } else {
          throw UnsupportedOperationException(GiftBillingMediaType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__giftBillingMediaType == null) {
          throw IllegalArgumentException("Argument \"giftBillingMediaType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key is an error because the argument has no default.
        throw IllegalArgumentException("Required argument \"giftBillingMediaType\" is missing and does not have an android:defaultValue")
      }
      return GiftBillingFragmentArgs(__giftBillingMediaType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GiftBillingFragmentArgs {
      val __giftBillingMediaType : GiftBillingMediaType?
      if (savedStateHandle.contains("giftBillingMediaType")) {
        if (Parcelable::class.java.isAssignableFrom(GiftBillingMediaType::class.java) ||
            Serializable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
          // Mirrors fromBundle, with the same key and the same missing-key and null errors,
          // reading through get<Any> and then casting.
          __giftBillingMediaType = savedStateHandle.get<Any>("giftBillingMediaType") as
              GiftBillingMediaType?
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
