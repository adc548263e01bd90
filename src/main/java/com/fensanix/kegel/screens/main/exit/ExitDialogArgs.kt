/*
 * Carries the single required exerciseName argument for the exit dialog and converts it to and
 * from a Bundle or a SavedStateHandle, always under the same "exerciseName" key. Both readers
 * throw IllegalArgumentException when the key is absent or maps to null, so every instance they
 * build holds a non-null name.
 */
package com.fensanix.kegel.screens.main.exit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExitDialogArgs(
  val exerciseName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("exerciseName", this.exerciseName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("exerciseName", this.exerciseName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExitDialogArgs {
      // Setting the class loader before any read lets the bundle unparcel its contents with this
      // app's classes.
      bundle.classLoader = ExitDialogArgs::class.java.classLoader
      val __exerciseName : String?
      if (bundle.containsKey("exerciseName")) {
        __exerciseName = bundle.getString("exerciseName")
        if (__exerciseName == null) {
          throw IllegalArgumentException("Argument \"exerciseName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exerciseName\" is missing and does not have an android:defaultValue")
      }
      return ExitDialogArgs(__exerciseName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExitDialogArgs {
      val __exerciseName : String?
      if (savedStateHandle.contains("exerciseName")) {
        __exerciseName = savedStateHandle["exerciseName"]
        if (__exerciseName == null) {
          throw IllegalArgumentException("Argument \"exerciseName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exerciseName\" is missing and does not have an android:defaultValue")
      }
      return ExitDialogArgs(__exerciseName)
    }
  }
}
