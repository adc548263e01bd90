/*
 * Carries the one required integer rate argument under the key "rate", converting it to and from a
 * Bundle or a SavedStateHandle. There is no default, so both factory methods throw
 * IllegalArgumentException when the key is absent.
 */
package com.fensanix.kegel.feature.fitness.feedback.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FitnessFeedbackFragmentArgs(
  val rate: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("rate", this.rate)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("rate", this.rate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FitnessFeedbackFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = FitnessFeedbackFragmentArgs::class.java.classLoader
      val __rate : Int
      if (bundle.containsKey("rate")) {
        __rate = bundle.getInt("rate")
      } else {
        throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
      }
      return FitnessFeedbackFragmentArgs(__rate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FitnessFeedbackFragmentArgs {
      val __rate : Int?
      if (savedStateHandle.contains("rate")) {
        __rate = savedStateHandle["rate"]
        // A SavedStateHandle can hold null under a present key, so presence alone is not enough
        // and a null value is rejected.
        if (__rate == null) {
          throw IllegalArgumentException("Argument \"rate\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
      }
      return FitnessFeedbackFragmentArgs(__rate)
    }
  }
}
