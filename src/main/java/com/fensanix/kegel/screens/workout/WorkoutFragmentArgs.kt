/*
 * Carries the one required integer, currentSessionNumber, into the workout screen. It converts
 * that value both ways between this data class and either a Bundle or a SavedStateHandle, always
 * under the key "currentSessionNumber". The two from* factories throw IllegalArgumentException
 * when the key is absent, since the argument has no default value.
 */
package com.fensanix.kegel.screens.workout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WorkoutFragmentArgs(
  val currentSessionNumber: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("currentSessionNumber", this.currentSessionNumber)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("currentSessionNumber", this.currentSessionNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WorkoutFragmentArgs {
      bundle.setClassLoader(WorkoutFragmentArgs::class.java.classLoader)
      val __currentSessionNumber : Int
      if (bundle.containsKey("currentSessionNumber")) {
        __currentSessionNumber = bundle.getInt("currentSessionNumber")
      } else {
        throw IllegalArgumentException("Required argument \"currentSessionNumber\" is missing and does not have an android:defaultValue")
      }
      return WorkoutFragmentArgs(__currentSessionNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WorkoutFragmentArgs {
      val __currentSessionNumber : Int?
      if (savedStateHandle.contains("currentSessionNumber")) {
        __currentSessionNumber = savedStateHandle["currentSessionNumber"]
        // A SavedStateHandle can hold an explicit null under a present key, so presence alone is
        // not enough; a null entry gets its own error, separate from a missing key.
        if (__currentSessionNumber == null) {
          throw IllegalArgumentException("Argument \"currentSessionNumber\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currentSessionNumber\" is missing and does not have an android:defaultValue")
      }
      return WorkoutFragmentArgs(__currentSessionNumber)
    }
  }
}
