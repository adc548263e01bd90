/*
 * Holds the one boolean navigation argument isNeedSubscriptionResult for the gift schema billing
 * screen. It turns that argument into a Bundle or a SavedStateHandle and back, always under the
 * same key string. The from- factories throw IllegalArgumentException when the key is absent, so
 * the writer and the reader must agree on that key.
 */
package com.fensanix.kegel.feature.checklist.giftschemabilling.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GiftSchemaBillingFragmentArgs(
  val isNeedSubscriptionResult: Boolean,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isNeedSubscriptionResult", this.isNeedSubscriptionResult)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isNeedSubscriptionResult", this.isNeedSubscriptionResult)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GiftSchemaBillingFragmentArgs {
      bundle.setClassLoader(GiftSchemaBillingFragmentArgs::class.java.classLoader)
      val __isNeedSubscriptionResult : Boolean
      // A missing key is an error rather than false, because no default is declared; getBoolean by
      // itself would quietly return false for an absent key.
      if (bundle.containsKey("isNeedSubscriptionResult")) {
        __isNeedSubscriptionResult = bundle.getBoolean("isNeedSubscriptionResult")
      } else {
        throw IllegalArgumentException("Required argument \"isNeedSubscriptionResult\" is missing and does not have an android:defaultValue")
      }
      return GiftSchemaBillingFragmentArgs(__isNeedSubscriptionResult)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GiftSchemaBillingFragmentArgs {
      val __isNeedSubscriptionResult : Boolean?
      if (savedStateHandle.contains("isNeedSubscriptionResult")) {
        __isNeedSubscriptionResult = savedStateHandle["isNeedSubscriptionResult"]
        // A SavedStateHandle can hold null under a key that exists, so presence alone is not
        // enough; a stored null is rejected because the field is a non-null Boolean.
        if (__isNeedSubscriptionResult == null) {
          throw IllegalArgumentException("Argument \"isNeedSubscriptionResult\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isNeedSubscriptionResult\" is missing and does not have an android:defaultValue")
      }
      return GiftSchemaBillingFragmentArgs(__isNeedSubscriptionResult)
    }
  }
}
