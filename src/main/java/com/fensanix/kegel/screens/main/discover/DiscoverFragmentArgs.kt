/*
 * Carries the exercise id array into the discover screen, converting it to and from a Bundle or a
 * SavedStateHandle under the single key "exercisesIds". Both readers require the key and a
 * non-null array and throw IllegalArgumentException otherwise, so a built instance always holds an
 * array.
 */
package com.fensanix.kegel.screens.main.discover

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class holding an IntArray, equals and hashCode compare the array by reference, not by
 * its contents.
 */
data class DiscoverFragmentArgs(
  val exercisesIds: IntArray
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putIntArray("exercisesIds", this.exercisesIds)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("exercisesIds", this.exercisesIds)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DiscoverFragmentArgs {
      // The class loader is set before any read so the bundle unpacks its contents with this
      // class's loader.
      bundle.setClassLoader(DiscoverFragmentArgs::class.java.classLoader)
      val __exercisesIds : IntArray?
      if (bundle.containsKey("exercisesIds")) {
        __exercisesIds = bundle.getIntArray("exercisesIds")
        if (__exercisesIds == null) {
          throw IllegalArgumentException("Argument \"exercisesIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exercisesIds\" is missing and does not have an android:defaultValue")
      }
      return DiscoverFragmentArgs(__exercisesIds)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DiscoverFragmentArgs {
      val __exercisesIds : IntArray?
      if (savedStateHandle.contains("exercisesIds")) {
        __exercisesIds = savedStateHandle["exercisesIds"]
        if (__exercisesIds == null) {
          throw IllegalArgumentException("Argument \"exercisesIds\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exercisesIds\" is missing and does not have an android:defaultValue")
      }
      return DiscoverFragmentArgs(__exercisesIds)
    }
  }
}
