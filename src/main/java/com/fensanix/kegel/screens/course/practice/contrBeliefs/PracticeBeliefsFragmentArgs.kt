/*
 * Carries the three navigation arguments of the beliefs practice screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same string keys. Both readers require every key
 * to be present and throw IllegalArgumentException otherwise, because no argument has a default.
 */
package com.fensanix.kegel.screens.course.practice.contrBeliefs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * courseId may hold a null value but its key must still exist; practiceId must be non-null.
 */
data class PracticeBeliefsFragmentArgs(
  val courseId: String?,
  val practiceId: String,
  val isNeedShowRate: Boolean
) : NavArgs {
  /**
   * Writes all three keys, including courseId when it is null, so the presence checks in
   * fromBundle pass on a round trip.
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
    fun fromBundle(bundle: Bundle): PracticeBeliefsFragmentArgs {
      // Sets the class loader before any read so values are unparceled with this class's loader.
      bundle.classLoader = PracticeBeliefsFragmentArgs::class.java.classLoader
      val __courseId : String?
      if (bundle.containsKey("courseId")) {
        __courseId = bundle.getString("courseId")
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      val __practiceId : String?
      if (bundle.containsKey("practiceId")) {
        __practiceId = bundle.getString("practiceId")
        // Unlike courseId, a stored null practiceId is rejected.
        if (__practiceId == null) {
          throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
      }
      val __isNeedShowRate : Boolean
      // The key check comes first because getBoolean would otherwise return false for a missing
      // key.
      if (bundle.containsKey("isNeedShowRate")) {
        __isNeedShowRate = bundle.getBoolean("isNeedShowRate")
      } else {
        throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
      }
      return PracticeBeliefsFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PracticeBeliefsFragmentArgs {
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
      // Declared nullable because the handle returns a boxed value that may be null; a null is
      // rejected before it reaches the non-null constructor parameter.
      val __isNeedShowRate : Boolean?
      if (savedStateHandle.contains("isNeedShowRate")) {
        __isNeedShowRate = savedStateHandle["isNeedShowRate"]
        if (__isNeedShowRate == null) {
          throw IllegalArgumentException("Argument \"isNeedShowRate\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
      }
      return PracticeBeliefsFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
    }
  }
}
