/*
 * Carries the three navigation arguments of the dirty talk practice screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys courseId, practiceId and isNeedShowRate.
 * toBundle pairs with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle, so a key
 * renamed in one must be renamed in its partner. Both readers demand that all three keys exist and
 * reject a missing key with IllegalArgumentException.
 */
package com.fensanix.kegel.screens.course.practice.dirty

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PracticeDirtyTalkFragmentArgs(
  val courseId: String?,
  val practiceId: String,
  val isNeedShowRate: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("courseId", this.courseId)
    result.putString("practiceId", this.practiceId)
    result.putBoolean("isNeedShowRate", this.isNeedShowRate)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("courseId", this.courseId)
    result.set("practiceId", this.practiceId)
    result.set("isNeedShowRate", this.isNeedShowRate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PracticeDirtyTalkFragmentArgs {
      // Set before any value is read so the bundle unparcels with this class's class loader.
      bundle.setClassLoader(PracticeDirtyTalkFragmentArgs::class.java.classLoader)
      val __courseId : String?
      if (bundle.containsKey("courseId")) {
        __courseId = bundle.getString("courseId")
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      val __practiceId : String?
      if (bundle.containsKey("practiceId")) {
        __practiceId = bundle.getString("practiceId")
        // practiceId is non-null, so a key that is present but holds null is rejected rather than
        // passed on.
        if (__practiceId == null) {
          throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
      }
      val __isNeedShowRate : Boolean
      if (bundle.containsKey("isNeedShowRate")) {
        // getBoolean yields false when the stored value is not a Boolean, so only a missing key
        // fails here.
        __isNeedShowRate = bundle.getBoolean("isNeedShowRate")
      } else {
        throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
      }
      return PracticeDirtyTalkFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PracticeDirtyTalkFragmentArgs {
      val __courseId : String?
      if (savedStateHandle.contains("courseId")) {
        // A stored null is accepted here, matching the nullable courseId.
        __courseId = savedStateHandle.get<String?>("courseId")
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      val __practiceId : String?
      if (savedStateHandle.contains("practiceId")) {
        __practiceId = savedStateHandle.get<String?>("practiceId")
        if (__practiceId == null) {
          throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
      }
      val __isNeedShowRate : Boolean?
      if (savedStateHandle.contains("isNeedShowRate")) {
        // Unlike fromBundle, this path reads a nullable Boolean and rejects a stored null, since
        // the constructor needs a plain Boolean.
        __isNeedShowRate = savedStateHandle["isNeedShowRate"]
        if (__isNeedShowRate == null) {
          throw IllegalArgumentException("Argument \"isNeedShowRate\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
      }
      return PracticeDirtyTalkFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
    }
  }
}
