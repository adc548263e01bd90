/*
 * Holds the step dialog's one required integer argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "exerciseNameId". Both readers throw IllegalArgumentException
 * when the key is absent, because there is no default.
 */
package com.fensanix.kegel.screens.main.stepinfo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StepInfoDialogArgs(
  val exerciseNameId: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StepInfoDialogArgs {
      // Points the bundle at this class's loader so its contents are read with the app's classes.
      bundle.classLoader = StepInfoDialogArgs::class.java.classLoader
      val __exerciseNameId : Int
      if (bundle.containsKey("exerciseNameId")) {
        // getInt would quietly give 0 for an absent key, which is why containsKey is checked
        // first.
        __exerciseNameId = bundle.getInt("exerciseNameId")
      } else {
        throw IllegalArgumentException("Required argument \"exerciseNameId\" is missing and does not have an android:defaultValue")
      }
      return StepInfoDialogArgs(__exerciseNameId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StepInfoDialogArgs {
      val __exerciseNameId : Int?
      if (savedStateHandle.contains("exerciseNameId")) {
        __exerciseNameId = savedStateHandle["exerciseNameId"]
        // The key can be present with a null value, and that is rejected because the property is a
        // non-null Int.
        if (__exerciseNameId == null) {
          throw IllegalArgumentException("Argument \"exerciseNameId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exerciseNameId\" is missing and does not have an android:defaultValue")
      }
      return StepInfoDialogArgs(__exerciseNameId)
    }
  }

  fun toBundle(): Bundle {
    val result = Bundle()
    // Uses the same key as fromBundle, so an id of 5 goes out and comes back as an equal instance.
    result.putInt("exerciseNameId", this.exerciseNameId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["exerciseNameId"] = this.exerciseNameId
    return result
  }
}
