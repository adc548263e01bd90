/*
 * Holds the three navigation arguments of the doll practice screen and converts them to and from a
 * Bundle or a SavedStateHandle under the fixed keys "courseId", "practiceId" and "isNeedShowRate".
 * Both readers in the companion check the keys in the same order and throw
 * IllegalArgumentException at the first key that is absent. courseId may be stored and read back
 * as null, practiceId may not, and the boolean must be present. A value written by toBundle or
 * toSavedStateHandle reads back as an equal object through the matching from method.
 */
package com.fensanix.kegel.screens.course.practice.doll

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PracticeDollFragmentArgs(
  val courseId: String?,
  val practiceId: String,
  val isNeedShowRate: Boolean
) : NavArgs {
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
    fun fromBundle(bundle: Bundle): PracticeDollFragmentArgs {
      // Setting the class loader before reading makes any parcelled values in the bundle unpack
      // with the loader that loaded this class.
      bundle.classLoader = PracticeDollFragmentArgs::class.java.classLoader
      val __courseId : String?
      if (bundle.containsKey("courseId")) {
        // A present key holding null is accepted, because courseId is nullable.
        __courseId = bundle.getString("courseId")
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      val __practiceId : String?
      if (bundle.containsKey("practiceId")) {
        __practiceId = bundle.getString("practiceId")
        // The key can be present with a null value, so presence alone is not enough for the
        // non-null practiceId.
        if (__practiceId == null) {
          throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
      }
      val __isNeedShowRate : Boolean
      if (bundle.containsKey("isNeedShowRate")) {
        // The key must exist, but its value is taken as stored and is not checked further.
        __isNeedShowRate = bundle.getBoolean("isNeedShowRate")
      } else {
        throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
      }
      return PracticeDollFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PracticeDollFragmentArgs {
      val __courseId : String?
      if (savedStateHandle.contains("courseId")) {
        // The value is cast to String? on read, so a stored null passes through.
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
      // This is declared nullable because the handle can hold null under the key, and that case is
      // rejected before the value reaches the non-null constructor parameter.
      val __isNeedShowRate : Boolean?
      if (savedStateHandle.contains("isNeedShowRate")) {
        __isNeedShowRate = savedStateHandle["isNeedShowRate"]
        if (__isNeedShowRate == null) {
          throw IllegalArgumentException("Argument \"isNeedShowRate\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
      }
      return PracticeDollFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
    }
  }
}
