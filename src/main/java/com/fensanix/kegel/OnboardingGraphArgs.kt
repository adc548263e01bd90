/*
 * Holds a single boolean navigation argument, isAfterSignIn, and converts it to and from a Bundle
 * or a SavedStateHandle under the same key, falling back to false whenever the key is absent.
 */
package com.fensanix.kegel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class OnboardingGraphArgs(
  public val isAfterSignIn: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isAfterSignIn", this.isAfterSignIn)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isAfterSignIn", this.isAfterSignIn)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OnboardingGraphArgs {
      // Sets the class loader before reading so the bundle unparcels with this app's classes.
      bundle.classLoader = OnboardingGraphArgs::class.java.classLoader
      val __isAfterSignIn : Boolean
      // A missing key gives false, matching the constructor default, so fromBundle(Bundle())
      // yields isAfterSignIn = false.
      if (bundle.containsKey("isAfterSignIn")) {
        __isAfterSignIn = bundle.getBoolean("isAfterSignIn")
      } else {
        __isAfterSignIn = false
      }
      return OnboardingGraphArgs(__isAfterSignIn)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingGraphArgs {
      val __isAfterSignIn : Boolean?
      if (savedStateHandle.contains("isAfterSignIn")) {
        __isAfterSignIn = savedStateHandle["isAfterSignIn"]
        // A key that is present but holds null throws, unlike an absent key, which defaults.
        if (__isAfterSignIn == null) {
          throw IllegalArgumentException("Argument \"isAfterSignIn\" of type boolean does not support null values")
        }
      } else {
        __isAfterSignIn = false
      }
      return OnboardingGraphArgs(__isAfterSignIn)
    }
  }
}
