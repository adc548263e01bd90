/*
 * Converts the single isAfterSignIn flag between a typed NavArgs data class and the two containers
 * navigation uses, a Bundle and a SavedStateHandle. The two to-methods write the flag under the
 * key "isAfterSignIn", and the companion's two from-methods read it back under that same key, so
 * the key string must match in all four places for a round trip to keep the value.
 */
package com.fensanix.kegel.screens.onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OnboardingMainFragmentArgs(
  val isAfterSignIn: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isAfterSignIn", this.isAfterSignIn)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isAfterSignIn", this.isAfterSignIn)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingMainFragmentArgs {
      bundle.setClassLoader(OnboardingMainFragmentArgs::class.java.classLoader)
      val __isAfterSignIn : Boolean
      if (bundle.containsKey("isAfterSignIn")) {
        __isAfterSignIn = bundle.getBoolean("isAfterSignIn")
      } else {
        // A missing key falls back to false, the same as the constructor default, so an empty
        // Bundle gives isAfterSignIn = false.
        __isAfterSignIn = false
      }
      return OnboardingMainFragmentArgs(__isAfterSignIn)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingMainFragmentArgs {
      val __isAfterSignIn : Boolean?
      if (savedStateHandle.contains("isAfterSignIn")) {
        __isAfterSignIn = savedStateHandle["isAfterSignIn"]
        // A key that is present but holds null is rejected, while a missing key is quietly
        // defaulted.
        if (__isAfterSignIn == null) {
          throw IllegalArgumentException("Argument \"isAfterSignIn\" of type boolean does not support null values")
        }
      } else {
        __isAfterSignIn = false
      }
      return OnboardingMainFragmentArgs(__isAfterSignIn)
    }
  }
}
