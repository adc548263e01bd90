/*
 * Carries the single isAfterSignIn navigation argument, converting it to and from a Bundle or
 * SavedStateHandle under the same key, with false as the default.
 */
package com.fensanix.kegel.screens.onboarding.main.ui

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OnboardingMainFragmentArgs(
  val isAfterSignIn: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isAfterSignIn", this.isAfterSignIn)
    return result
  }

  /**
   * Stores the value under the same key that fromSavedStateHandle reads.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isAfterSignIn", this.isAfterSignIn)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingMainFragmentArgs {
      // Sets the loader used if the bundle must unparcel its contents.
      bundle.setClassLoader(OnboardingMainFragmentArgs::class.java.classLoader)
      val __isAfterSignIn : Boolean
      if (bundle.containsKey("isAfterSignIn")) {
        __isAfterSignIn = bundle.getBoolean("isAfterSignIn")
      } else {
        // A missing key falls back to the same default as the constructor.
        __isAfterSignIn = false
      }
      return OnboardingMainFragmentArgs(__isAfterSignIn)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingMainFragmentArgs {
      val __isAfterSignIn : Boolean?
      if (savedStateHandle.contains("isAfterSignIn")) {
        __isAfterSignIn = savedStateHandle["isAfterSignIn"]
        // The key may be present with a null value, which is rejected rather than defaulted.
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
