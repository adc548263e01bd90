/*
 * Holds the three navigation arguments of the bridge practice screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "courseId", "practiceId" and "isNeedShowRate".
 * Both readers require all three keys to be present and throw IllegalArgumentException otherwise.
 * courseId may be null, practiceId may not, and isNeedShowRate must be a real boolean.
 */
package com.fensanix.kegel.screens.course.practice.bridge

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PracticeBridgeFragmentArgs(
  val courseId: String?,
  val practiceId: String,
  val isNeedShowRate: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // A null courseId is still written under its key, so reading this bundle back gives courseId =
    // null instead of a missing-key error.
    result.putString("courseId", this.courseId)
    result.putString("practiceId", this.practiceId)
    result.putBoolean("isNeedShowRate", this.isNeedShowRate)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["courseId"] = this.courseId
    result["practiceId"] = this.practiceId
    result["isNeedShowRate"] = this.isNeedShowRate
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PracticeBridgeFragmentArgs {
      // Sets the loader before any read so the bundle's contents resolve with this class's loader.
      bundle.setClassLoader(PracticeBridgeFragmentArgs::class.java.classLoader)
      val __courseId : String?
      if (bundle.containsKey("courseId")) {
        // Only key presence is checked here, so a stored null is accepted as a null courseId.
        __courseId = bundle.getString("courseId")
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      val __practiceId : String?
      if (bundle.containsKey("practiceId")) {
        __practiceId = bundle.getString("practiceId")
        // Unlike courseId, a present but null practiceId is rejected because the property is
        // non-null.
        if (__practiceId == null) {
          throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
      }
      val __isNeedShowRate : Boolean
      if (bundle.containsKey("isNeedShowRate")) {
        // Presence was checked first, so the false that getBoolean returns for an absent key
        // cannot be taken for a real value.
        __isNeedShowRate = bundle.getBoolean("isNeedShowRate")
      } else {
        throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
      }
      return PracticeBridgeFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PracticeBridgeFragmentArgs {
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
      // Nullable because a SavedStateHandle can hold null under the key; that case is rejected
      // just below before the non-null constructor parameter is filled.
      val __isNeedShowRate : Boolean?
      if (savedStateHandle.contains("isNeedShowRate")) {
        __isNeedShowRate = savedStateHandle["isNeedShowRate"]
        if (__isNeedShowRate == null) {
          throw IllegalArgumentException("Argument \"isNeedShowRate\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
      }
      return PracticeBridgeFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
    }
  }
}
