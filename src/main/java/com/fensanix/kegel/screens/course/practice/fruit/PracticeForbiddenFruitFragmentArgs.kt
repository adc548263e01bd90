/*
 * Holds the practice screen's three navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the same three keys. Both readers require every key to be present and
 * throw IllegalArgumentException otherwise, even for the nullable courseId. practiceId must not be
 * null, and isNeedShowRate must be a real boolean. Renaming a key means changing it in all four
 * methods.
 */
package com.fensanix.kegel.screens.course.practice.fruit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * courseId is the only nullable argument; the fragment maps null to an empty string.
 */
data class PracticeForbiddenFruitFragmentArgs(
  val courseId: String?,
  val practiceId: String,
  val isNeedShowRate: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // putString keeps the key even when the value is null, so a null courseId survives a round
    // trip through fromBundle.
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
    fun fromBundle(bundle: Bundle): PracticeForbiddenFruitFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.classLoader = PracticeForbiddenFruitFragmentArgs::class.java.classLoader
      // A present key holding null is accepted for courseId; only a missing key is rejected.
      val __courseId : String?
      if (bundle.containsKey("courseId")) {
        __courseId = bundle.getString("courseId")
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      val __practiceId : String?
      if (bundle.containsKey("practiceId")) {
        __practiceId = bundle.getString("practiceId")
        // A present key holding null is rejected for practiceId.
        if (__practiceId == null) {
          throw IllegalArgumentException("Argument \"practiceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"practiceId\" is missing and does not have an android:defaultValue")
      }
      val __isNeedShowRate : Boolean
      if (bundle.containsKey("isNeedShowRate")) {
        // getBoolean returns its default of false for a present key that holds another type,
        // instead of throwing.
        __isNeedShowRate = bundle.getBoolean("isNeedShowRate")
      } else {
        throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
      }
      return PracticeForbiddenFruitFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PracticeForbiddenFruitFragmentArgs {
      val __courseId : String?
      if (savedStateHandle.contains("courseId")) {
        // The value is read as a nullable String without a type check beyond the cast the get call
        // performs.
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
      val __isNeedShowRate : Boolean?
      if (savedStateHandle.contains("isNeedShowRate")) {
        // Unlike the Bundle path, this read can yield null, so a stored null is rejected here
        // rather than turned into false.
        __isNeedShowRate = savedStateHandle["isNeedShowRate"]
        if (__isNeedShowRate == null) {
          throw IllegalArgumentException("Argument \"isNeedShowRate\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isNeedShowRate\" is missing and does not have an android:defaultValue")
      }
      return PracticeForbiddenFruitFragmentArgs(__courseId, __practiceId, __isNeedShowRate)
    }
  }
}
