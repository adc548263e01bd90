/*
 * Converts the one required argument, an int array of exercise ids, between a typed value and a
 * Bundle or SavedStateHandle, always under the key "exercises". The to- methods write the array.
 * The from- methods read it back and throw IllegalArgumentException when the key is missing or
 * holds null, so an instance built through them always has a non-null array.
 */
package com.fensanix.kegel.screens.main.discover

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShowDiscoveredExercisesFragmentArgs(
  val exercises: IntArray
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putIntArray("exercises", this.exercises)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("exercises", this.exercises)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShowDiscoveredExercisesFragmentArgs {
      // Sets the loader the bundle uses when it unparcels its contents.
      bundle.setClassLoader(ShowDiscoveredExercisesFragmentArgs::class.java.classLoader)
      val __exercises : IntArray?
      if (bundle.containsKey("exercises")) {
        __exercises = bundle.getIntArray("exercises")
        if (__exercises == null) {
          throw IllegalArgumentException("Argument \"exercises\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exercises\" is missing and does not have an android:defaultValue")
      }
      return ShowDiscoveredExercisesFragmentArgs(__exercises)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShowDiscoveredExercisesFragmentArgs {
      val __exercises : IntArray?
      if (savedStateHandle.contains("exercises")) {
        __exercises = savedStateHandle["exercises"]
        if (__exercises == null) {
          throw IllegalArgumentException("Argument \"exercises\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exercises\" is missing and does not have an android:defaultValue")
      }
      return ShowDiscoveredExercisesFragmentArgs(__exercises)
    }
  }
}
