/*
 * Converts the single isBackEnabled flag for OnboardingSelectGoalFragment between a typed NavArgs
 * data class and a Bundle or SavedStateHandle. toBundle and toSavedStateHandle store the flag
 * under "isBackEnabled", and the companion's fromBundle and fromSavedStateHandle read it back
 * under that key. The default here is true, unlike the false default in
 * OnboardingMainFragmentArgs.
 */
package com.fensanix.kegel.screens.onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OnboardingSelectGoalFragmentArgs(
  val isBackEnabled: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isBackEnabled", this.isBackEnabled)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isBackEnabled", this.isBackEnabled)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingSelectGoalFragmentArgs {
      bundle.setClassLoader(OnboardingSelectGoalFragmentArgs::class.java.classLoader)
      val __isBackEnabled : Boolean
      if (bundle.containsKey("isBackEnabled")) {
        __isBackEnabled = bundle.getBoolean("isBackEnabled")
      } else {
        // An absent key yields true, matching the constructor default, so an empty Bundle leaves
        // back navigation enabled.
        __isBackEnabled = true
      }
      return OnboardingSelectGoalFragmentArgs(__isBackEnabled)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingSelectGoalFragmentArgs {
      val __isBackEnabled : Boolean?
      if (savedStateHandle.contains("isBackEnabled")) {
        __isBackEnabled = savedStateHandle["isBackEnabled"]
        // A stored null counts as bad input and throws, whereas a missing key is defaulted to
        // true.
        if (__isBackEnabled == null) {
          throw IllegalArgumentException("Argument \"isBackEnabled\" of type boolean does not support null values")
        }
      } else {
        __isBackEnabled = true
      }
      return OnboardingSelectGoalFragmentArgs(__isBackEnabled)
    }
  }
}
