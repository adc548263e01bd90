/*
 * Holds the three arguments a practice screen is opened with and converts them to and from a
 * Bundle or a SavedStateHandle under the same string keys. toBundle pairs with fromBundle, and
 * toSavedStateHandle with fromSavedStateHandle, as round trips. Both readers require every key to
 * be present and throw IllegalArgumentException when one is missing.
 */
package com.fensanix.kegel.screens.course.practice

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PracticeFragmentArgs(
  val courseId: String?,
  val practiceId: String,
  val isNeedShowRate: Boolean
) : NavArgs {
  /**
   * Writes every field, including a null courseId, so fromBundle finds all three keys.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("courseId", this.courseId)
    result.putString("practiceId", this.practiceId)
    result.putBoolean("isNeedShowRate", this.isNeedShowRate)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("courseId", this.courseId)
    result.set("practiceId", this.practiceId)
    result.set("isNeedShowRate", this.isNeedShowRate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PracticeFragmentArgs {
      bundle.setClassLoader(PracticeFragmentArgs::class.java.classLoader)
      // courseId may hold null, but its key must still exist. A bundle from toBundle with a null
      // courseId passes, while one lacking the key throws.
      val __courseId : String?
      if (bundle.containsKey("courseId")) {
        __courseId = bundle.getString("courseId")
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      val __practiceId : String?
      if (bundle.containsKey("practiceId")) {
        __practiceId = bundle.getString("practiceId")
        // practiceId is non-null in the class, so a present key holding null is rejected here
        // rather than failing later.
        if (__practiceId == null) {
          throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
      }
      val __isNeedShowRate : Boolean
      if (bundle.containsKey("isNeedShowRate")) {
        // Only the key's presence is checked; getBoolean then returns the stored flag.
        __isNeedShowRate = bundle.getBoolean("isNeedShowRate")
      } else {
        throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
      }
      return PracticeFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PracticeFragmentArgs {
      val __courseId : String?
      if (savedStateHandle.contains("courseId")) {
        __courseId = savedStateHandle["courseId"]
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      val __practiceId : String?
      if (savedStateHandle.contains("practiceId")) {
        __practiceId = savedStateHandle["practiceId"]
        if (__practiceId == null) {
          throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
      }
      // Read as Boolean? because the handle can return null. A stored null is rejected so that the
      // non-null property can be filled.
      val __isNeedShowRate : Boolean?
      if (savedStateHandle.contains("isNeedShowRate")) {
        __isNeedShowRate = savedStateHandle["isNeedShowRate"]
        if (__isNeedShowRate == null) {
          throw IllegalArgumentException("Argument \"isNeedShowRate\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
      }
      return PracticeFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
    }
  }
}
