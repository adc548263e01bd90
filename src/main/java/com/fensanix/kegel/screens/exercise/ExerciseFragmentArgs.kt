/*
 * Carries the two integer navigation arguments of the exercise screen: the string resource id of
 * the exercise name and the id of the screen to return to. It writes them to, and reads them back
 * from, a Bundle or a SavedStateHandle under the keys exerciseNameId and screenId. Both readers
 * require both keys and throw IllegalArgumentException when either is missing.
 */
package com.fensanix.kegel.screens.exercise

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ExerciseFragmentArgs(
  val exerciseNameId: Int,
  val screenId: Int
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("exerciseNameId", this.exerciseNameId)
    result.putInt("screenId", this.screenId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("exerciseNameId", this.exerciseNameId)
    result.set("screenId", this.screenId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExerciseFragmentArgs {
      // Sets the class loader for this class before any value is read from the bundle.
      bundle.setClassLoader(ExerciseFragmentArgs::class.java.classLoader)
      val __exerciseNameId : Int
      if (bundle.containsKey("exerciseNameId")) {
        // Key presence is checked first because getInt would quietly return 0 for an absent key.
        __exerciseNameId = bundle.getInt("exerciseNameId")
      } else {
        throw IllegalArgumentException("Required argument \"exerciseNameId\" is missing and does not have an android:defaultValue")
      }
      val __screenId : Int
      if (bundle.containsKey("screenId")) {
        __screenId = bundle.getInt("screenId")
      } else {
        throw IllegalArgumentException("Required argument \"screenId\" is missing and does not have an android:defaultValue")
      }
      return ExerciseFragmentArgs(__exerciseNameId, __screenId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExerciseFragmentArgs {
      val __exerciseNameId : Int?
      if (savedStateHandle.contains("exerciseNameId")) {
        // A SavedStateHandle can hold null under an existing key, so a null value is rejected
        // apart from a missing key.
        __exerciseNameId = savedStateHandle["exerciseNameId"]
        if (__exerciseNameId == null) {
          throw IllegalArgumentException("Argument \"exerciseNameId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exerciseNameId\" is missing and does not have an android:defaultValue")
      }
      val __screenId : Int?
      if (savedStateHandle.contains("screenId")) {
        // Same check as exerciseNameId: a missing key and a null value each throw with their own
        // message.
        __screenId = savedStateHandle["screenId"]
        if (__screenId == null) {
          throw IllegalArgumentException("Argument \"screenId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenId\" is missing and does not have an android:defaultValue")
      }
      return ExerciseFragmentArgs(__exerciseNameId, __screenId)
    }
  }
}
