/*
 * Carries the single required agreementUrl navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle under the same key. The to-methods write the value, and the
 * from-methods read it back. The from-methods throw IllegalArgumentException when the key is
 * absent or holds null, so any instance they build has a non-null URL.
 */
package com.fensanix.kegel.feature.settings.websubscription.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebSubscriptionFragmentArgs(
  val agreementUrl: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("agreementUrl", this.agreementUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("agreementUrl", this.agreementUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebSubscriptionFragmentArgs {
      // Sets the class loader before reading so the bundle unpacks with this class's loader.
      bundle.classLoader = WebSubscriptionFragmentArgs::class.java.classLoader
      val __agreementUrl : String?
      if (bundle.containsKey("agreementUrl")) {
        __agreementUrl = bundle.getString("agreementUrl")
        if (__agreementUrl == null) {
          throw IllegalArgumentException("Argument \"agreementUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"agreementUrl\" is missing and does not have an android:defaultValue")
      }
      return WebSubscriptionFragmentArgs(__agreementUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebSubscriptionFragmentArgs {
      val __agreementUrl : String?
      if (savedStateHandle.contains("agreementUrl")) {
        // A present key can still map to null, which the check below rejects.
        __agreementUrl = savedStateHandle["agreementUrl"]
        if (__agreementUrl == null) {
          throw IllegalArgumentException("Argument \"agreementUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"agreementUrl\" is missing and does not have an android:defaultValue")
      }
      return WebSubscriptionFragmentArgs(__agreementUrl)
    }
  }
}
